package com.syteto.uilib.adapterbean

/**
 * One row of a check list: its text, whether it is ticked, and whether it may be ticked at all.
 * imgSrc optionally holds a drawable resource id written as text.
 */
class SelectCheckBean(var dataText: String) {
    var isChecked: Boolean = false
    var isCheckable: Boolean = true
    var imgSrc: String = ""
}
