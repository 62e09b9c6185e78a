/*
 * Touch and click listeners of single views: pressed feedback, the house ad's call to action and
 * a click that runs a function.
 */
package unnamed

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.json.JSONObject

// The text dims while pressed; false lets the click through
class ViewTouchListener(val view: TextView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.5F
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1F
        }
        return false
    }
}

// Opens the advertised app's store page
class AdCallToActionClickListener(val activity: Activity, val ad: Lazy<JSONObject>) : View.OnClickListener {
    override fun onClick(v: View?) = activity.openLink("myket://download/" + ad.value.optString("p"))
}

class ActionClickListener(val code: Int, val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action(v)
}
