package ai.prinolix.gallery.presentation.gallery.adapter

import ai.prinolix.gallery.data.models.Media
import androidx.recyclerview.widget.DiffUtil

/**
 * An object class to implement equality function that tests the logical equality
 * between the elements of two media lists during the update.
 */

object MediaComparator : DiffUtil.ItemCallback<Media>() {

    /**
     * Check the Logical Equality between two Media Objects
     *
     * @param oldItem An old Media Object.
     * @param newItem An updated media Object.
     * @return True if the media Objects have same names and path, else
     * False.
     */
    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
        // Identity needs both name and path, so files with the same name in different folders are
        // separate items.
        return (oldItem.name == newItem.name) && (oldItem.path == newItem.path)
    }

    /**
     * @return True if the items are the same and both items have the same datetime values.
     */
    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
        // Only a changed datetime counts as new content. Other fields can differ without the row
        // being rebound.
        return areItemsTheSame(oldItem, newItem) && (oldItem.datetime == newItem.datetime)
    }
}
