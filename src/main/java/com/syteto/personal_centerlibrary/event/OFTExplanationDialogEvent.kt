/*
 * Holds two mutable boolean flags, both false until whoever creates it sets them.
 */
package com.syteto.personal_centerlibrary.event

class OFTExplanationDialogEvent {
    var isContinue = false

    var isFromRemovePregnancy = false
}
