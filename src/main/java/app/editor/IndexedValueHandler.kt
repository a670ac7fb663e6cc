/*
 * Turns a numeric change into an Int and reports it for its fixed index, first through
 * onUnSubscribed, then through notifyElementChanged.
 */
package app.editor

// Handler for indexed value change notifications.
class IndexedValueHandler(
    val owner: EffectAdapter,
    val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val newVal = (value as Number).toInt()
        owner.onUnSubscribed(index, newVal)
        owner.notifyElementChanged(position = index, newVal = newVal)
    }

}
