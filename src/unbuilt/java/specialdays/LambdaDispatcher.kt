/*
 * Routes a single-argument call to one of many behaviours, chosen by an index fixed at
 * construction, so one class can serve as many Function1 values. invoke casts the argument to the
 * type the chosen branch expects and returns that branch's result, or Unit where the branch only
 * checks the argument's type. A wrong argument type throws at the cast. Any index outside 0 to 27
 * falls to the else branch, which casts the argument to ViewModelEvent and returns it.
 */
package specialdays

import android.content.Context
import androidx.compose.ui.unit.dp
import animation.Transitions
import animationspec.AnimationSpecs
import app.notification.NotificationScreenEvent
import app.serialization.JsonConfigBuilder
import compose.ComposeCallback
import constraint.ConstraintScope
import event.ViewModelEvent
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.data.repository.BannerRepositoryImpl
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsScreenKt2
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreenKt
import islam.galrivio.presentation.screen.payment.view.PaymentButtonsKt
import islam.galrivio.presentation.screen.settings.SettingsScreenKt
import layout.PlacementScope
import migration.PreferencesMigration
import migration.PreferencesMigrationDefaults
import preferences.MigrateAction
import preferences.MigrationKeys
import preferences.ShouldRunMigrationAction
import ru.galrivio.location.internal.data.storage.PlacemarkStorage
import ru.galrivio.prayertimes.api.PrayerTimePlayer
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.internal.data.repository.PrayerParamsRepository
import ru.galrivio.prayertimes.internal.domain.usecase.GetLocalNotificationSoundsUseCaseImpl
import ru.galrivio.prayertimes.internal.presentation.util.NotificationSoundUtilKt
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.redesign.cards.list.SavedCardsLauncher

/**
 * index selects the branch in invoke and never changes after construction.
 */
class LambdaDispatcher(
    public  val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when(this.index){
            0->{
                // Delegates to SpecialDayPostcardsProvider.configureJson, which sets prettyPrint
                // on the given builder.
                SpecialDayPostcardsProvider.configureJson(p1 as JsonConfigBuilder)
            }
            1->{
                // Returns a one-element list holding a PreferencesMigration for this Context;
                // MigrationKeys.allKeys feeds the should-run check, and
                // PreferencesMigrationDefaults.keys is passed as the migration's key set.
                val context = p1 as Context

                val keysToMigrate = MigrationKeys.allKeys
                val shouldRunMigration = ShouldRunMigrationAction(keysToMigrate, null)
                val migrate = MigrateAction(3, null)
                val migratedKeys = PreferencesMigrationDefaults.keys
                listOf(PreferencesMigration(context, migratedKeys, shouldRunMigration, migrate))
            }
            2->{
                NotificationSoundUtilKt.fromChars(p1 as CharArray)
      }
      3->{
                // Branches 3 and 5 are identical, as are 4 and 6, and all four ignore p1.
                Transitions.enter(AnimationSpecs.tween(0))
            }
            4->{
                Transitions.exit(AnimationSpecs.tween(0))
            }
            5->{
                Transitions.enter(AnimationSpecs.tween(0))
            }
            6->{
                Transitions.exit(AnimationSpecs.tween(0))
            }
            7->{
                // Branches 7 and 8 are identical: each links the element's start to the parent's
                // start with 16.dp, links its top and bottom to the parent's with 8.dp each, and
                // returns Unit.
                val scope = p1 as ConstraintScope
                val parent = scope.parent

                scope.start.linkTo(parent.start, 16.dp)
                val margin = 8.dp
                scope.top.linkTo(parent.top, margin)
                scope.bottom.linkTo(parent.bottom, margin)
                Unit
            }
            8->{
                val scope = p1 as ConstraintScope
                val parent = scope.parent

                scope.start.linkTo(parent.start, 16.dp)
                val margin = 8.dp
                scope.top.linkTo(parent.top, margin)
                scope.bottom.linkTo(parent.bottom, margin)
                Unit
            }
            9->{
                // The cast only checks that p1 is a Float; null or any other type throws, and
                // otherwise Unit is returned.
                p1 as Float
                Unit
            }
            10->{
                // Same check-only pattern as branch 9, here for ComposeCallback.
                p1 as ComposeCallback
                Unit
            }
            11-> {
                // Branches 11, 12, 18, 19 and 21 each hand the builder to a JSON configuration
                // function of another class.
                RecurrentStorage.configureJson(p1 as JsonConfigBuilder)
            }
            12-> {
                BannerRepositoryImpl.configureJson(p1 as JsonConfigBuilder)
            }
            13->{
                // Branches 13 to 17 forward the cast argument to screen-level functions and return
                // whatever they produce.
                NotificationsScreenKt2.handlePermissionResult(p1 as NotificationScreenEvent)
            }
            14->{
                WelcomeScreenKt.constrainContent(p1 as ConstraintScope)
            }
              15->{
                PaymentButtonsKt.configureFeatures(p1 as FeaturesOptions)
            }
            16->{
                SettingsScreenKt.onSavedCardsResult(p1 as SavedCardsLauncher.Result)
            }
            17->{
                SettingsScreenKt.configureFeatures(p1 as FeaturesOptions)
            }
            18->{
                PlacemarkStorage.configureJson(p1 as JsonConfigBuilder)
            }
            19->{
                PlacemarkStorage.configureSecondaryJson(p1 as JsonConfigBuilder)
            }
            20->{
                PrayerTimePlayer.DefaultImpls.onPlayStatus(p1 as NotificationSoundPlayStatus)
            }
            21->{
                PrayerParamsRepository.configureJson(p1 as JsonConfigBuilder)
            }
            22->{
                // Branches 22 to 26 each pass a NotificationSound to a different function of
                // GetLocalNotificationSoundsUseCaseImpl.
                GetLocalNotificationSoundsUseCaseImpl.mapSound(p1 as NotificationSound)
            }
            23->{
                GetLocalNotificationSoundsUseCaseImpl.keyOfSound(p1 as NotificationSound)
            }
            24->{
                GetLocalNotificationSoundsUseCaseImpl.selectSound(p1 as NotificationSound)
            }
            25->{
                GetLocalNotificationSoundsUseCaseImpl.matchesSound(p1 as NotificationSound)
            }
            26->{
                GetLocalNotificationSoundsUseCaseImpl.describeSound(p1 as NotificationSound)
            }
            27->{
                // Type check only; the PlacementScope value is discarded.
                p1 as PlacementScope
                Unit
            }
            else -> p1 as ViewModelEvent
        }
}
