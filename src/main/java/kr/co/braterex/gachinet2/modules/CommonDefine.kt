/*
 * Holds the constant title string used for dialogs.
 */
package kr.co.braterex.gachinet2.modules

class CommonDefine {
    companion object {
        const val DIALOG_TITLE = "가치넷"
    }
}
