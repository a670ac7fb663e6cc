/*
 * Supplies the value of the first item, and an empty list throws.
 */
package app.editor

class SingleItemSupplier(val items: List<Supplied>) : Function0<Any?> {

    override fun invoke(): Any? {
	return items[0].value()
    }

}
