/*
 * Intent that carries a rendered schedule bitmap to be shared.
 */
package islam.galrivio.prayertimeschedule.presentation.mvi

import android.graphics.Bitmap

internal class ShareScheduleAction(
	val bitmap: Bitmap,
) : ScheduleIntent
