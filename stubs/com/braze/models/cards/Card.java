// Stand-in for the Braze SDK's content card (com.braze.models.cards.Card). No Braze back end
// exists here: clicks and impressions are only recorded on the card.
package com.braze.models.cards;

import com.braze.enums.CardType;

import java.util.Collections;
import java.util.Map;

public class Card {
    private final CardType cardType;
    private final Map<String, String> extras;
    private final long created;
    private final long expiresAt;
    private final String url;
    private volatile boolean clicked;
    private volatile boolean viewed;

    /**
     * created and expiresAt are in seconds; expiresAt -1 means the card never expires.
     */
    public Card(CardType cardType, Map<String, String> extras, long created, long expiresAt, String url) {
        this.cardType = cardType;
        this.extras = extras == null ? Collections.<String, String>emptyMap() : extras;
        this.created = created;
        this.expiresAt = expiresAt;
        this.url = url;
    }

    public CardType getCardType() {
        return cardType;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public long getCreated() {
        return created;
    }

    public String getUrl() {
        return url;
    }

    public boolean isExpired() {
        return expiresAt != -1 && expiresAt <= System.currentTimeMillis() / 1000;
    }

    public boolean logClick() {
        clicked = true;
        return true;
    }

    public boolean logImpression() {
        viewed = true;
        return true;
    }
}
