// Stand-in for the Braze SDK's content-card type enum (com.braze.enums.CardType).
package com.braze.enums;

public enum CardType {
    DEFAULT,
    IMAGE
}
