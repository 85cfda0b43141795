/*
 * Maps the four ThirdVariant instances of AppSingleton and the three FirstVariant instances of
 * AppVariant to Destination values. Any other receiver throws NoWhenBranchMatchedException.
 * ThirdVariant.INSTANCE_B and FirstVariant.THIRD_INSTANCE both lead to ThirdDestination.
 */
package notificationui

import app.singletons.AppSingleton
import app.singletons.AppVariant
import app.singletons.FirstVariant
import app.singletons.ThirdVariant
import settings.menu.Destination

fun AppSingleton.toUIState(): Destination {
    return when (this) {
        ThirdVariant.INSTANCE_B -> Destination.ThirdDestination
        ThirdVariant.INSTANCE_D -> Destination.FifthDestination
        ThirdVariant.INSTANCE_C -> Destination.FourthDestination
        ThirdVariant.INSTANCE_A -> Destination.SecondDestination
        else -> throw NoWhenBranchMatchedException()
    }
}

fun AppVariant.toUIState(): Destination {
    return when (this) {
        FirstVariant.THIRD_INSTANCE -> Destination.ThirdDestination
        FirstVariant.SECOND_INSTANCE -> Destination.SecondDestination
        FirstVariant.INSTANCE -> Destination.FirstDestination
        else -> throw NoWhenBranchMatchedException()
    }
}
