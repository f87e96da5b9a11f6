/*
 * Uses data-class equality for both identity and content checks, so any changed field makes the
 * item count as a different one.
 */
package azul.dialog

import androidx.recyclerview.widget.DiffUtil

class V2rayDiffCallback : DiffUtil.ItemCallback<V2rayItem>() {

    override fun areItemsTheSame(oldItem: V2rayItem, newItem: V2rayItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: V2rayItem, newItem: V2rayItem): Boolean = oldItem == newItem
}
