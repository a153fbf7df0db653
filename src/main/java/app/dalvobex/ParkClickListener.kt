/*
 * Hands the Park held in a clicked view's tag to the adapter's listener, if one is set.
 */
package app.dalvobex

import android.view.View

class ParkClickListener(private val owner: ParkListAdapter) : View.OnClickListener
{

    override fun onClick(view: View)
    {
        val item: Park = view.tag as Park

        owner.listener?.onClickPark(item)

    }

}
