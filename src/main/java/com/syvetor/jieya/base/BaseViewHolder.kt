/*
 * Serves as a RecyclerView view holder base that can report whether its item is on screen. Bind,
 * resume and scroll-stop all route to trackModuleShow, which posts a block to the item view.
 * Visibility is checked in two stages. checkViewInListVisible compares the holder's layout
 * position with the LinearLayoutManager's visible range, and checkViewFullVisible then requires
 * the visible rect to cover the full measured height. recyclerView must be assigned from outside
 * before any check can return true.
 */
package com.syvetor.jieya.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Read inside the posted block in trackModuleShow; nothing in this class changes it.
     */
    private var callOnBindTrackModuleShow = true
    /**
     * While null, both visibility checks return false.
     */
    var recyclerView: RecyclerView? = null
    var moduleName : String? = null
    var moduleOrder : Int = 0

    open fun onBind(position: Int) {
        trackModuleShow()
    }

    /**
     * View.post defers the block to the UI thread's message queue, or until the view is attached
     * if it is not yet.
     */
    fun trackModuleShow() {
        itemView.post {
            // Only reads the flag; no tracking is done here
            callOnBindTrackModuleShow
        }
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * For example, a 300px item clipped to 200px visible returns false even when its position is
     * in the visible range.
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val visibleRect = Rect()
        val isVisible = itemView.getLocalVisibleRect(visibleRect)
        val localVisibleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isVisible
        if (isVisible) {
            val visibilityHeight = visibleRect.height()
            val bottom = visibleRect.bottom
            val bottomMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            //可见区域大于总高度则说明是完全可见的
            val measuredHeight = itemView.measuredHeight
            val measuredHeightMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // The measuredHeight > 0 test keeps an unmeasured view from counting as fully visible.
            if (measuredHeight> 0 && visibilityHeight >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * Any layout manager that is not a LinearLayoutManager (GridLayoutManager is one) makes this
     * return false.
     */
    fun checkViewInListVisible(): Boolean {
        recyclerView ?: return false
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = getLayoutPosition()
            val firstVisibleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisibleItemPosition
            val lastVisibleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisibleItemPosition
            val layoutPositionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            // NO_POSITION means the holder currently has no laid-out position.
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return false
            }
            if (firstVisibleItemPosition > layoutPosition) {
                // Items above the first visible one are off screen
                return false
            } else {
                // The range is inclusive, so with first 3 and last 7, positions 3 through 7 count
                // as visible.
                if (layoutPosition >= firstVisibleItemPosition && layoutPosition <= lastVisibleItemPosition) {
                    return true
                }
            }
        }
        return false
    }
}
