// Stand-in for the Braze SDK entry point (com.braze.Braze). No Braze back end exists here: it keeps
// the push token (and logs it), the current user and the content-card cache it is given.
package com.braze;

import android.content.Context;

import com.braze.models.cards.Card;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Braze {
    private static volatile Braze sInstance;

    private volatile String registeredPushToken;
    private volatile BrazeUser currentUser;
    private final List<Card> cachedContentCards = new CopyOnWriteArrayList<>();
    private volatile int contentCardsRefreshRequests;

    private Braze() {
    }

    public static Braze getInstance(Context context) {
        if (sInstance == null) {
            synchronized (Braze.class) {
                if (sInstance == null) {
                    sInstance = new Braze();
                }
            }
        }
        return sInstance;
    }

    public void setRegisteredPushToken(String registeredPushToken) {
        this.registeredPushToken = registeredPushToken;
        android.util.Log.i("Braze", "Push token registered: " + registeredPushToken);
    }

    public String getRegisteredPushToken() {
        return registeredPushToken;
    }

    /**
     * Switches to the user with this id; an empty id is ignored and the same id keeps the user.
     */
    public synchronized void changeUser(String userId) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        if (currentUser == null || !userId.equals(currentUser.getUserId())) {
            currentUser = new BrazeUser(userId);
            cachedContentCards.clear();
        }
    }

    /**
     * Null until changeUser has been called.
     */
    public BrazeUser getCurrentUser() {
        return currentUser;
    }

    public void requestContentCardsRefresh() {
        contentCardsRefreshRequests++;
    }

    /**
     * The live card cache of the current user (no server fills it here); changing users empties it.
     */
    public List<Card> getCachedContentCards() {
        return cachedContentCards;
    }
}
