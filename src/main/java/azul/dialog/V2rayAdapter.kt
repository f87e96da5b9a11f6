/*
 * Shows a flat list of group header rows and server rows in a RecyclerView, where each header can
 * show or hide the server rows listed after it. setItems drops every server row that follows a
 * collapsed header before submitting the list. handleRotation flips a header's selected flag in a
 * copy of the current list, animates its arrow and resubmits that list directly, not through
 * setItems. Tapping a server row passes its config to onChildClick. Server rows also read the
 * stored ad unit config to decide whether the selected server shows its animation.
 */
package azul.dialog

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import azul.checker.loadFlag
import azul.storage.sharedpreferences.PreferenceStore
import app.databinding.ConnectStatusBinding
import app.databinding.StatusBinding
import roksa.vpn.android.R
import model.ServerConfig

class V2rayAdapter(
    private val preferences: PreferenceStore
) : ListAdapter<V2rayItem, RecyclerView.ViewHolder>(V2rayDiffCallback()) {

    /**
     * Both callbacks are no-ops until the host assigns handlers.
     */
    var onParentClick: (V2rayAdapterModel) -> Unit = { _ -> }
    var onChildClick: (ServerConfig) -> Unit = { _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // An unknown view type falls back to a server row holder, so every position still gets a
        // view.
        return when (viewType) {
            TYPE_PARENT -> {
                ParentViewHolder(
                    StatusBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_CHILD -> {
                ChildViewHolder(
                    ConnectStatusBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                ChildViewHolder(
                    ConnectStatusBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The when needs no else branch because V2rayItem has only two subclasses.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is V2rayItem.Parent -> TYPE_PARENT
            is V2rayItem.Child -> TYPE_CHILD
        }
    }

    /**
     * The casts rely on getItemViewType having picked the holder from the item at the same
     * position, so a Parent position always arrives with a ParentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ParentViewHolder -> {
                val item = currentList[position] as V2rayItem.Parent
                holder.bindParent(item)
            }

            is ChildViewHolder -> {
                val item = currentList[position] as V2rayItem.Child
                holder.bindChild(item.v2ray)
            }
        }
    }

    private fun ArrowRotationClickListener(
        adapter: V2rayAdapter,
        adapterModel: V2rayAdapterModel,
        item: V2rayItem.Parent,
        binding: StatusBinding
    ) =
        View.OnClickListener {
            handleRotation(adapter, adapterModel, item, binding)
        }

    /**
     * Finds the header by its model rather than trusting the bound item, since the list may have
     * changed after binding. If no header matches, indexOfFirst returns -1, which equals
     * NO_POSITION, and the method does nothing. Example: a collapsed header (selected false)
     * becomes selected true and its arrow animates from 270 to 360 degrees.
     */
    private fun handleRotation(
        adapter: V2rayAdapter,
        adapterModel: V2rayAdapterModel,
        currentItem: V2rayItem.Parent,
        binding: StatusBinding
    ) {
        // Works on a mutable copy because ListAdapter's current list cannot be changed in place.
        val items = adapter.currentList.toMutableList()
        val parentIndex = items.indexOfFirst { it is V2rayItem.Parent && it.model == adapterModel }
        if (parentIndex == RecyclerView.NO_POSITION) {
            return
        }
        val parentItem = items[parentIndex] as V2rayItem.Parent

        val isExpanded = parentItem.selected

        // The copied header is no longer equal to the old one, so the diff callback treats it as a
        // replaced item and binds it again.
        val newParentItem = parentItem.copy(selected = !isExpanded)

        items[parentIndex] = newParentItem

        // The end angles match what bindParent sets for each state (360 when expanded, 270 when
        // collapsed), so binding again after the diff leaves the arrow where the animation stops.
        val rotationAnimation = if (isExpanded) {
            ObjectAnimator.ofFloat(binding.mainFlagImage, "rotation", 360f, 270f)
        } else {
            ObjectAnimator.ofFloat(binding.mainFlagImage, "rotation", 270f, 360f)
        }

        rotationAnimation.start()

        adapter.submitList(items)
    }


    inner class ParentViewHolder(val binding: StatusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindParent(item: V2rayItem.Parent) {
            with(binding) {
                statusImage.loadFlag(item.model.flag)
                descText.text = item.model.header
                // The count shows every server in the group, even when the group is collapsed and
                // its rows are not listed.
                textCount.text = item.model.v2ray.size.toString()

                rootLayout.setOnClickListener(
                    azul.dialog.ArrowRotationClickListener(
                        this@V2rayAdapter,
                        item.model,
                        item,
                        binding
                    )
                )

                // Selected means expanded: the arrow sits at 360 degrees and the divider is
                // hidden. A collapsed header shows the divider and keeps the arrow at 270.
                val isVisible = (item.selected)

                if (isVisible) {
                    mainFlagImage.rotation = 360F
                    divider.visibility = View.GONE
                } else {
                    mainFlagImage.rotation = 270F
                    divider.visibility = View.VISIBLE
                }
                descText.setTextColor(
                    ResourcesCompat.getColor(
                        descText.resources,
                        R.color.black,
                        null
                    )
                )
            }
        }
    }

    inner class ChildViewHolder(val binding: ConnectStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindChild(item: ServerConfig) {
            with(binding) {
                statusImage.loadFlag(item.flag)
                descText.text = item.name
                // The animation shows only on the selected server, and only when no ad unit config
                // with a positive preloadCount is stored. For example, a preloadCount of 0 or a
                // missing config shows it, while a preloadCount of 3 hides it.
                if (item.selected == true) {
                    val adUnitConfig = preferences.getAdUnitConfig()
                    val preloadCount = adUnitConfig?.preloadCount
                    if (adUnitConfig != null && preloadCount != null && preloadCount > 0) {
                        lottieAnimation.visibility = View.GONE
                    } else {
                        lottieAnimation.visibility = View.VISIBLE
                    }
                } else {
                    lottieAnimation.visibility = View.GONE
                }
                // A null or false isEnabled greys the name; only true keeps it black.
                descText.setTextColor(
                    ResourcesCompat.getColor(
                        descText.resources,
                        if (item.isEnabled == true) R.color.black else R.color.disabled_view_grey,
                        null
                    )
                )

                // A null isHighlighted hides the video, the same as false.
                if (item.isHighlighted == true) lottieVideo.visibility = View.VISIBLE
                else lottieVideo.visibility = View.GONE

                // Disabled servers still get this listener, so onChildClick receives their clicks
                // too.
                rootLayout.setOnClickListener {
                    onChildClick(item)
                }
            }
        }
    }

    /**
     * Walks the list in order, remembering whether the last header was selected, and keeps a
     * server row only when it was. Example: [A selected, a1, a2, B unselected, b1] becomes [A, a1,
     * a2, B]. Server rows before any header are dropped because the flag starts as false. A null
     * list submits null, which clears the adapter.
     */
    fun setItems(list: List<V2rayItem>?) {
        var isSelected = false
        submitList(
            list?.mapNotNull { item ->
                when (item) {
                    is V2rayItem.Parent -> {
                        isSelected = item.selected
                        item
                    }

                    is V2rayItem.Child -> {
                        if (isSelected) item
                        else null
                    }

                    else -> {
                        null
                    }
                }
            }
        )
    }

    /**
     * These view type ids are returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_PARENT = 0
        private const val TYPE_CHILD = 1
    }
}
