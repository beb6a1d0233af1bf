/*
 * Carries only the width and template option lists, both mutable lists of SelectEntry.
 */
package com.zenrarel.delivery.entity

class PrintTempEntry(
    var printWidthList: MutableList<SelectEntry>,

    var printTempList: MutableList<SelectEntry>
)
