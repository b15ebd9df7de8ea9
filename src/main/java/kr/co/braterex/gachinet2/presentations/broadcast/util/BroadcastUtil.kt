package kr.co.braterex.gachinet2.presentations.broadcast.util

// Builds "<start date> <start time> ~ <end time>" from fixed positions in the date-time strings
fun reformattingDT(startDT:String?, endDT:String?) : String {
    var start = ""
    var end = ""
    if(!startDT.isNullOrEmpty()) {
        // Positions 0-10 and 11-16 give the date and the hours and minutes of "yyyy-MM-dd
        // HH:mm..."; a non-empty string shorter than 16 characters throws.
        start = startDT.substring(0, 10) + " " + startDT.substring(11, 16)
    }
    if(!endDT.isNullOrEmpty()) {
        end = endDT.substring(11, 16)
    }
    // An empty side stays blank, so two empty inputs give " ~ ".
    return "$start ~ $end"
}
/**
 * Same as reformattingDT but keeps only the time of the start, giving "HH:mm ~ HH:mm".
 */
fun reformattingTM(startDT:String?, endDT:String?) : String {
    var start = ""
    var end = ""
    if(!startDT.isNullOrEmpty()) {
        start = startDT.substring(11, 16)
    }
    if(!endDT.isNullOrEmpty()) {
        end = endDT.substring(11, 16)
    }
    return "$start ~ $end"
}
