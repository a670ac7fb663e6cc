/*
 * Turns an ItemQuery into a list of Item results through resolve.
 */
package app.editor;

import java.util.List;

public interface ItemResolver {

	List<Item> resolve(ItemQuery query);

}
