// Stand-in for the Braze SDK's image-only content card (com.braze.models.cards.ImageOnlyCard).
package com.braze.models.cards;

import com.braze.enums.CardType;

import java.util.Map;

/**
 * Built from plain values here, whereas the real Braze SDK builds its cards from server JSON.
 */
public class ImageOnlyCard extends Card {
    private final String imageUrl;

    public ImageOnlyCard(Map<String, String> extras, long created, long expiresAt, String url, String imageUrl) {
        super(CardType.IMAGE, extras, created, expiresAt, url);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
