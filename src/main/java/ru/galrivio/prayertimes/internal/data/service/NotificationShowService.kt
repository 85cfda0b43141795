package ru.galrivio.prayertimes.internal.data.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import foreground.ForegroundServiceStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.data.util.toEpochMilli
import ru.galrivio.prayertimes.internal.domain.PrayerTimePlayerImpl
import ru.galrivio.prayertimes.internal.domain.model.TimeNotificationVariant
import ru.galrivio.prayertimes.internal.presentation.LockScreenActivity
import ru.galrivio.prayertimes.internal.presentation.util.getNotificationId
import ru.galrivio.prayertimes.internal.presentation.util.getTimeNotificationWithoutSound
import ru.galrivio.prayertimes.internal.presentation.util.shouldShowNotificationScreen
import ru.galrivio.prayertimes.internal.presentation.util.contentIntent
import ru.galrivio.prayertimes.internal.presentation.util.iconRes
import ru.galrivio.prayertimes.internal.presentation.util.sound
import ru.galrivio.prayertimes.internal.presentation.util.subtitle
import ru.galrivio.prayertimes.internal.presentation.util.time
import ru.galrivio.prayertimes.internal.presentation.util.timeName
import ru.galrivio.prayertimes.internal.presentation.util.title
import ru.galrivio.prayertimes.internal.presentation.util.variant

/**
 * Сервис, задача которого - показывать нотификации со временем намаза.
 *
 * В нотификации прилетают [extras][android.os.Bundle], по которым определяется нужно ли воспроизводить звук
 *
 * ### Жизненный цикл нотификации с воспроизведением звука:
 * - Показ нотификации. [звук плеера][player] воспроизводится. При показе нотификации происходят следующие события:
 *      - регистрация [receiver], при нажатии на кнопку, которая выключает звук и закрывает нотификацию
 *      - регистрация [receiver], при удалении нотификации
 *      - регистрация [receiver], при выключении экрана
 *      - начало отслеживания изменения громкости с помощью джоба [handleChangeVolumesJob]
 * - Нотификация может быть закрыта 3-мя способами:
 *      - нажатием на кнопку, закрывающую нотификацию
 *      - выключением экрана
 *      - убиранием через свайп
 *
 * ### Дополнительно
 * - Канал нотификаций: `prayer_time_notification_channel_id`
 * - В свернутом состоянии выводится часть значений из полной нотификации
 * - Громкость регулируется через поток [android.media.AudioManager.STREAM_ALARM]
 *
 */
@SuppressLint("UnsafeOptInUsageError")
internal class NotificationShowService : LifecycleService() {

	companion object {
		/**
		 * [Action][android.content.Intent.getAction] в [intent][Intent] для
		 * [receiver], закрывающий нотификацию, звук и [сервис][NotificationShowService].
		 */
		private const val NOTIFICATION_STOP_SOUND_ACTION = "NOTIFICATION_STOP_SOUND_ACTION"

		/**
		 * Request code для [PendingIntent],
		 * который запускает [receiver] при нажатии на пуш-уведомлении кнопку.
		 */
		private const val NOTIFICATION_STOP_SOUND_REQUEST_CODE = 102002

		/**
		 * Request code для `PendingIntent`,
		 * который запускает [receiver] при удалении нотификации.
		 */
		private const val NOTIFICATION_DELETE_REQUEST_CODE = 102001

		/**
		 * [Action][android.content.Intent.getAction] в [intent][Intent] для
		 * для [receiver], закрывающий [сервис][NotificationShowService],
		 * для которого реализован `PendingIntent`, отслеживающий момент закрытия нотификации.
		 */
		private const val NOTIFICATION_DELETE_ACTION = "NOTIFICATION_DELETE_ACTION"

		/**
		 * [Action][android.content.Intent.getAction] в [intent][Intent] для [receiver],
		 * который закрывает [LockScreenActivity].
		 * Отправляется если уведомление было закрыто
		 */
		const val ACTION_FINISHED_SOUND = "ACTION_FINISHED_SOUND"
	}


	//region integration

	private val player by lazy {
		PrayerTimePlayerImpl.getInstance(applicationContext)
	}

	private val audioManager: AudioManager by lazy {
		getSystemService(Context.AUDIO_SERVICE) as AudioManager
	}

	private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

	/**
	 * [android.os.IBinder], возвращаемый в [onBind].
	 */
	private val binder = LocalBinder()
	//endregion

	//region technical fields

	/**
	 * Джоб для прослушивания и обработки изменения уровня звука.
	 */
	private var handleChangeVolumesJob: Job? = null


	/**
	 * Receiver, который обрабатывает нажатие на кнопку в пуш-уведомлении,
	 * закрывает [LockScreenActivity], отключает фоновый звук и закрывает это нотификацию и сам [NotificationShowService].
	 */
	private var stopSoundReceiver: BroadcastReceiver? = null

	/**
	 * Receiver, который принимает сигнал об удалении нотификации
	 * и закрывает [LockScreenActivity] и завершает [NotificationShowService].
	 */
	private var deleteNotificationReceiver: BroadcastReceiver? = null

	/**
	 * Receiver, который принимает сигнал о том, что телефон был заблокирован
	 * и закрывает [LockScreenActivity] и завершает [NotificationShowService].
	 */
	private var screenOffReceiver: BroadcastReceiver? = null
	//endregion

	//region business logic

	/**
	 * Для получения [сервиса][NotificationShowService] при привязке.
	 */
	inner class LocalBinder : Binder() {
		/**
		 * Получить [сервис][NotificationShowService]
		 */
		fun getService(): NotificationShowService = this@NotificationShowService
	}

	/**
	 * Отправить intent [ACTION_FINISHED_SOUND], который закрывает [LockScreenActivity].
	 */
	private fun finishLockScreen() {
		// Setting the package limits delivery to this app's receivers.
		sendBroadcast(Intent(ACTION_FINISHED_SOUND).apply { `package` = packageName })
	}

	/**
	 * Показать нотификацию без звука по данным из [bundle] и завершить [сервис][NotificationShowService].
	 */
	@SuppressLint("MissingPermission")
	fun finishService(bundle: Bundle) {
		// установка новой нотификации для того, чтобы перезаписать предыдущую
		notificationManager.notify(
			getNotificationId(bundle.variant()),
			getTimeNotificationWithoutSound(bundle),
		)
		// stopSelf leads to onDestroy, which stops the player and unregisters the receivers.
		stopSelf()
	}

	/**
	 * Обработать увеличение громкости: вернуть полную громкость [плеера][player].
	 */
	fun handleVolumeUp() {
		// The job calls this from Dispatchers.IO, so the player call is moved to the main thread.
		lifecycleScope.launch(Dispatchers.Main) {
			player.changeVolume(1f)
		}
	}

	/**
	 * Обработать первое уменьшение громкости.
	 *
	 * Громкость потока будильника устанавливается в 3, если она была больше 3, иначе в 2.
	 */
	fun handleFirstVolumeDown() {
		val minimumValue = 2
		val maximumValue = 3

		val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
		// Worked values: a volume of 7 becomes 3, 3 becomes 2, and 1 becomes 2, so the stream can
		// be raised here.
		val newValue = if (currentVolume > maximumValue) maximumValue else minimumValue

		audioManager.setStreamVolume(AudioManager.STREAM_ALARM, newValue, 0)
	}

	/**
	 * Обработать повторное уменьшение громкости: заглушить [плеер][player].
	 */
	fun handleSecondVolumeDown() {
		lifecycleScope.launch(Dispatchers.Main) {
			player.changeVolume(0f)
		}
	}

	/**
	 * Отменить джоб [handleChangeVolumesJob], чтобы перестать отслеживать изменение громкости.
	 */
	fun handleShowNotificationScreen() {
		// Stops the polling loop so that volume keys pressed while LockScreenActivity is shown are
		// not treated as steps here.
		handleChangeVolumesJob?.cancel()
	}

	/**
	 * Запустить джоб [handleChangeVolumesJob], чтоб начать слушать изменение громкости.
	 */
	fun handleHideNotificationScreen() {
		// Restarts tracking from scratch, so the counter and baseline reset to the current volume.
		handleChangeVolumes()
	}
	//endregion

	//region private

	/**
	 * [Создание][NotificationCompat.Builder] нотификации без экрана блокировки и звука.
	 */
	private fun createBaseNotification(extras: Bundle): Notification {
		return NotificationCompat.Builder(applicationContext, "prayer_time_notification_channel_id")
			.apply {
				// Fixed text. This notification only serves to satisfy startForeground on the
				// error paths.
				setContentTitle("Content title")
				// If iconRes returns null, no small icon is set.
				extras.iconRes()?.let { setSmallIcon(it) }
				setPriority(NotificationCompat.PRIORITY_HIGH)
				setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				setCategory(NotificationCompat.CATEGORY_ALARM)
				setAutoCancel(true)
			}
			.build()
	}


	/**
	 * Получить нотификацию со звуком.
	 *
	 * 1) Получение [pending intent][PendingIntent],
	 * который запускает [receiver], закрывающий все (нотификацию, звук и [сервис][NotificationShowService]).
	 *
	 * 2) Если нужен звук и разрешен показ экрана блокировки ([shouldShowNotificationScreen]),
	 * то создается [PendingIntent] для запуска [LockScreenActivity].
	 *
	 * 3) Получение [pending intent][PendingIntent], который срабатывает при удалении нотификации.
	 *
	 * 4) Настройка [RemoteViews][android.widget.RemoteViews] для обычной и полной версии нотификации
	 * в зависимости от того, нужен ли звук.
	 *
	 * 5) Установка [pending intent][PendingIntent] на клик по всей нотификации.
	 *
	 * 6) Установка полученных [RemoteViews][android.widget.RemoteViews] и остальных параметров.
	 */
	private fun getNotification(extras: Bundle): Notification {


		val title: CharSequence = extras.title(resources)
		val subtitle: CharSequence? = extras.subtitle(resources)
		// Unlike the check in onStartCommand, this set leaves out Default. With a Default sound
		// the player still runs, but the stop button and the full-screen intent are hidden.
		val needSound: Boolean = when {
			audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
				audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE -> false
			else -> setOf(NotificationSoundType.Alarm, NotificationSoundType.Adhan)
				.contains(extras.sound().type)
		}

		// 1)
		val stopSoundPendingIntent = PendingIntent.getBroadcast(
			applicationContext,
			NOTIFICATION_STOP_SOUND_REQUEST_CODE,
			Intent(NOTIFICATION_STOP_SOUND_ACTION).apply { `package` = packageName },
			PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
		)

		// 2)
		val notificationScreenPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
			// shouldShowNotificationScreen is only consulted on API 28 and above. Below that, no
			// full-screen intent is set.
			applicationContext.let { context ->
				if (shouldShowNotificationScreen(context) && needSound) PendingIntent.getActivity(
					applicationContext,
					0,
					Intent(
						applicationContext,
						LockScreenActivity::class.java
					).apply {
						// CLEAR_TASK together with NEW_TASK starts LockScreenActivity in a fresh
						// task, dropping any earlier instance's task.
						flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
						putExtras(extras)
					},
					PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
				)
				else null
			}
		else null

		// 3)
		val deletePendingIntent = PendingIntent.getBroadcast(
			applicationContext,
			NOTIFICATION_DELETE_REQUEST_CODE,
			Intent(NOTIFICATION_DELETE_ACTION).apply { `package` = packageName },
			PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
		)

		// 4)
		val androidNotification = RemoteViews(packageName, R.layout.prayer_notification_content).apply {
			setTextViewText(R.id.prayer_notification_title, title)
			if (subtitle != null) { setTextViewText(R.id.prayer_notification_subtitle, subtitle); setViewVisibility(R.id.prayer_notification_subtitle, View.VISIBLE) }
			else setViewVisibility(R.id.prayer_notification_subtitle, View.GONE)
			if (needSound) { setViewVisibility(R.id.prayer_notification_stop_sound_btn, View.VISIBLE); setOnClickPendingIntent(R.id.prayer_notification_stop_sound_btn, stopSoundPendingIntent); }
			else setViewVisibility(R.id.prayer_notification_stop_sound_btn, View.GONE)
		}
		val bigAndroidNotification = RemoteViews(packageName, R.layout.prayer_notification_big_content).apply {
			setTextViewText(R.id.prayer_notification_big_title, title)
			if (subtitle != null) { setTextViewText(R.id.prayer_notification_big_subtitle, subtitle); setViewVisibility(R.id.prayer_notification_big_subtitle, View.VISIBLE) }
			else setViewVisibility(R.id.prayer_notification_big_subtitle, View.GONE)
			if (needSound) { setViewVisibility(R.id.prayer_notification_big_stop_sound_btn, View.VISIBLE); setOnClickPendingIntent(R.id.prayer_notification_big_stop_sound_btn, stopSoundPendingIntent) }
			else setViewVisibility(R.id.prayer_notification_big_stop_sound_btn, View.GONE)
		}

		val notification = NotificationCompat.Builder(applicationContext, "prayer_time_notification_channel_id")
			// 5)
			.also { notification -> extras.contentIntent()?.let { notification.setContentIntent(it) } }
			.apply {
				// Unit is only the receiver of this chain. Each setter resolves to the enclosing
				// NotificationCompat.Builder, so everything is applied to the builder.
				Unit
					.apply { extras.iconRes()?.let { setSmallIcon(it) } }
					.apply { setContentTitle(title) }
					.apply { subtitle?.let { setContentText(it) } }
					.apply { setStyle(NotificationCompat.DecoratedCustomViewStyle()) }
					.apply { setCustomContentView(androidNotification) }
					.apply { setCustomBigContentView(bigAndroidNotification) } // 6)
					.apply { setPriority(NotificationCompat.PRIORITY_HIGH) }
					.apply { setVisibility(NotificationCompat.VISIBILITY_PUBLIC) }
					.apply { setCategory(NotificationCompat.CATEGORY_ALARM) }
					.apply { setWhen(extras.time().toEpochMilli()) }
					.apply { setVibrate(longArrayOf(1000, 1000, 1000)) }
					.apply { setAutoCancel(true) }
					// закрытие нотификации свайпом
					.apply { setDeleteIntent(deletePendingIntent) }
					.apply { setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY) }
					.apply {
						// экран блокировки для Android >= 28
						if (notificationScreenPendingIntent != null) {
							// The true argument marks the full-screen intent as high priority.
							setFullScreenIntent(notificationScreenPendingIntent, true)
						}
					}
			}
			.build()

		return notification
	}

	private fun startForegroundService(notification: Notification) {
		// On API 34 and above the start goes through ForegroundServiceStarter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			ForegroundServiceStarter.start(this, notification)
		} else {
			// Fixed id 1000. A later start replaces the same foreground notification.
			startForeground(1000, notification)
		}
	}

	/**
	 * Прослушивание изменения громкости потока будильника в [android.media.AudioManager].
	 *
	 * 1) Запоминается текущая громкость, затем каждые 300 мс она сравнивается с новой.
	 *
	 * 2) При первом уменьшении громкости вызывается [handleFirstVolumeDown],
	 * при первом увеличении отслеживание завершается.
	 *
	 * 3) При последующих уменьшениях вызывается [handleSecondVolumeDown],
	 * при увеличении вызывается [handleVolumeUp] и отслеживание завершается.
	 */
	private fun handleChangeVolumes() {
		// Cancelling first ensures only one polling loop runs at a time.
		handleChangeVolumesJob?.cancel()
		handleChangeVolumesJob = lifecycleScope.launch(Dispatchers.IO) {
			// 1)
			var counter = 0
			var initialValue = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
			// The first comparison waits 300 ms. Later ones run every 300 ms, and an unchanged
			// value does nothing.
			delay(300)

			while (true) {
				when (val currentValue = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)) {

					initialValue -> {}
					else -> when (counter) {
						0 -> {
							// If the first change is an increase, tracking stops without calling
							// handleVolumeUp, and the player keeps its current volume.
							if (currentValue >= initialValue) return@launch
							handleFirstVolumeDown() // 2)
							counter++
							initialValue = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
						}

						else -> {
							// Any increase after a decrease restores full player volume and ends
							// the loop. handleVolumeUp returns Unit, so this also serves as the
							// lambda's return.
							if (currentValue >= initialValue) return@launch handleVolumeUp()
							handleSecondVolumeDown() // 3)
							// The counter stays above zero, so every further decrease mutes again,
							// and each new level becomes the baseline.
							initialValue = currentValue
						}
					}
				}
				delay(300)
			}
		}
	}

	/**
	 * Показ нотификации, запуск [player] и необходимых [receiver'ов][BroadcastReceiver].
	 *
	 * При отсутствии нужных параметров показывается базовая нотификация,
	 * ошибка отправляется в аналитику и сервис завершается.
	 *
	 * 1) Регистрация [receiver] для отключения мелодии и закрытия нотификации по клику на кнопку.
	 *
	 * 2) Регистрация [receiver] для закрытия нотификации через swipe.
	 *
	 * 3) Регистрация [receiver] для закрытия нотификации при блокировке телефона.
	 *
	 * 4) Показ нотификации с [Foreground Service][android.app.Service.startForeground].
	 *
	 * 5) Обновление нотификации фасада.
	 *
	 * 6) Проверка, что уведомления и канал включены.
	 *
	 * 6-1) Если нужно воспроизвести звук - запуск [плеера][player].
	 * После этого запускается отслеживание громкости [handleChangeVolumes].
	 *
	 * 6-2) Если не нужно воспроизвести звук - показ нотификации без звука.
	 */
	@SuppressLint("ForegroundServiceType", "MissingPermission")
	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// Throws IllegalArgumentException when the intent or its extras are null, before the
		// LifecycleService start is dispatched, so every later step may assume extras exist.
		val extras = requireNotNull(intent?.extras)

		// LifecycleService needs this call to advance its lifecycle. Its return value is ignored.
		super.onStartCommand(intent, flags, startId)

		// A variant that cannot be read becomes null instead of crashing, and is handled by the
		// null branch below.
		val timeNotificationVariant = runCatching { extras.variant() }.getOrNull()
		val prayerTimeFacadeImpl = runCatching { PrayerTimeFacadeImpl.getInstance() }.getOrNull()

		// Only the TIME and PREPARE_TIME variants have their keys checked. Any other non-null
		// variant continues without that check.
		if (timeNotificationVariant == TimeNotificationVariant.TIME && !hasRequiredParamsForTimeNotification(extras)) {
			// Even on bad input the service first goes foreground with a minimal notification. A
			// service started through startForegroundService must call startForeground, or the
			// system throws, so stopSelf alone is not enough.
			startForegroundService(createBaseNotification(extras))
			prayerTimeFacadeImpl?.prayerTimeAnalyticsService?.nonFatal(
				IllegalArgumentException(
					"NotificationShowService started without required params for time notification. " +
							"Params = ${intent?.extras?.keySet()?.toList()}. " +
							"Action = ${intent?.action}. "
				)
			)
			stopSelf()
			return START_NOT_STICKY
		}

		if (timeNotificationVariant == TimeNotificationVariant.PREPARE_TIME && !hasRequiredParamsForPrepareTimeNotification(extras)) {
			startForegroundService(createBaseNotification(extras))
			prayerTimeFacadeImpl?.prayerTimeAnalyticsService?.nonFatal(
				IllegalArgumentException(
					"NotificationShowService started without required params for prepare time notification. " +
							"Params = ${intent?.extras?.keySet()?.toList()}. " +
							"Action = ${intent?.action}. "
				)
			)
			stopSelf()
			return START_NOT_STICKY
		}


		if (timeNotificationVariant == null) {
			startForegroundService(createBaseNotification(extras))
			prayerTimeFacadeImpl?.prayerTimeAnalyticsService?.nonFatal(
				IllegalArgumentException(
					"NotificationShowService started with variant is null. " +
							"Params = ${intent?.extras?.keySet()?.toList()}. " +
							"Action = ${intent?.action}. "
				)
			)
			stopSelf()
			return START_NOT_STICKY
		}

		// Sends the received time to the facade under the key zone_date_time_param.
		sendBroadcast(
			Intent("prayer_time_facade_notification_time_is_received").apply {
				putExtras(
					bundleOf(
						"zone_date_time_param" to extras.time()
					)
				)
			}
		)


		// если звук выключен - отправить обычную нотификацию, иначе продолжить
		val needSound = when {
			audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
				audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE -> false
			else -> setOf(
				NotificationSoundType.Default,
				NotificationSoundType.Alarm,
				NotificationSoundType.Adhan
			)
				.contains(extras.sound().type)
		}

		stopSoundReceiver?.let { unregisterReceiver(it) }
		deleteNotificationReceiver?.let { unregisterReceiver(it) }
		screenOffReceiver?.let { unregisterReceiver(it) }

		// 1) закрывает уведомление при нажатии на кнопку в пуш-уведомлении
		registerStopSoundReceiver(bundle = extras)

		// 2) закрывает уведомление при удалении через уведомлени
		registerDeleteNotifyReceiver()

		// 3) закрывает уведомление при блокировке экрана телефона
		registerScreenOffReceiver(bundle = extras)

		// 4)
		startForegroundService(getNotification(extras))

		// 5)
		prayerTimeFacadeImpl?.updateNotification()

		// 6)
		if (!notificationManager.areNotificationsEnabled()) {
			stopSelf() // если уведомления выключены - нужно сразу отключить сервис
			return START_NOT_STICKY
		}
		val notificationChannel = notificationManager.getNotificationChannel("prayer_time_notification_channel_id")
		// A null channel, for example one that was never created, does not stop the service, and
		// playback goes ahead.
		if (notificationChannel != null)
			if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
				stopSelf() // если канал выключен - нужно сразу отключить сервис
				return START_NOT_STICKY
			}

		// 6-1)
		if (needSound) {
			player.play(
				sound = extras.sound(),
				timeName = extras.timeName(),
				finished = {
					finishLockScreen()
					finishService(extras)
				},
				// The volume keys act on the alarm stream, so the sound plays there.
				attributes = AudioAttributes.Builder().setUsage(C.USAGE_ALARM).build(),
			)
			// The alarm stream starts at the ring stream's level. This happens before
			// handleChangeVolumes, so the job's first reading already includes this value and does
			// not count it as a user change.
			audioManager.setStreamVolume(
				AudioManager.STREAM_ALARM,
				audioManager.getStreamVolume(AudioManager.STREAM_RING),
				0,
			)
			handleChangeVolumes()
		}

		// 6-2)
		else {
			// The silent path posts the final notification directly and stops. The foreground
			// notification posted above is only temporary.
			notificationManager.notify(
				getNotificationId(extras.variant()),
				getTimeNotificationWithoutSound(extras),
			)
			stopSelf()
		}
		return START_NOT_STICKY
	}

	/**
	 * проверяет все поля нужные для сервиса
	 * */
	private fun hasRequiredParamsForTimeNotification(bundle: Bundle): Boolean {
		// Checks only that the keys are present, not their types or values.
		val timeName = bundle.containsKey("TIME_NAME")
		val time = bundle.containsKey("TIME")
		val variant = bundle.containsKey("VARIANT")
		val sound = bundle.containsKey("SOUND")
		val requestCode = bundle.containsKey("REQUEST_CODE")

		return timeName && time && variant && sound && requestCode
	}

	private fun hasRequiredParamsForPrepareTimeNotification(bundle: Bundle): Boolean {
		val offset: Boolean = bundle.containsKey("OFFSET")
		val timeName = bundle.containsKey("TIME_NAME")
		val time = bundle.containsKey("TIME")
		val variant = bundle.containsKey("VARIANT")
		val sound = bundle.containsKey("SOUND")
		val requestCode = bundle.containsKey("REQUEST_CODE")

		// Prepare-time additionally requires OFFSET.
		return offset && timeName && time && variant && sound && requestCode
	}

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	private fun registerDeleteNotifyReceiver() {
		// A swipe only stops the service. No silent notification is posted again, since the user
		// removed it.
		deleteNotificationReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				finishLockScreen()
				stopSelf()
			}
		}
		when {
			// On API 33 and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> registerReceiver(
				deleteNotificationReceiver, IntentFilter(NOTIFICATION_DELETE_ACTION),
				Context.RECEIVER_NOT_EXPORTED
			)
			else -> registerReceiver(
				deleteNotificationReceiver, IntentFilter(NOTIFICATION_DELETE_ACTION),
			)
		}
	}

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	private fun registerScreenOffReceiver(bundle: Bundle) {
		// Turning the screen off ends the sound and leaves the silent notification in place.
		screenOffReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				finishLockScreen()
				finishService(bundle = bundle)
			}
		}
		when {
			// ACTION_SCREEN_OFF is a system broadcast, so it still arrives with
			// RECEIVER_NOT_EXPORTED.
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> registerReceiver(
				screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF),
				Context.RECEIVER_NOT_EXPORTED
			)

			else -> registerReceiver(
				screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF),
			)
		}
	}

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	private fun registerStopSoundReceiver(bundle: Bundle) {
		stopSoundReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				finishLockScreen()
				finishService(bundle = bundle)
			}
		}
		when {
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> registerReceiver(
				stopSoundReceiver, IntentFilter(NOTIFICATION_STOP_SOUND_ACTION),
				Context.RECEIVER_NOT_EXPORTED
			)
			else -> registerReceiver(
				stopSoundReceiver, IntentFilter(NOTIFICATION_STOP_SOUND_ACTION),
			)
		}
	}

	override fun onBind(intent: Intent): IBinder {
		// The super call lets LifecycleService dispatch its lifecycle events. The local binder is
		// returned.
		super.onBind(intent)
		return binder
	}

	private fun release() {
		player.stop()
		player.release()
		// Only receivers that were registered are unregistered. On the early-return paths all
		// three are still null.
		stopSoundReceiver?.let { unregisterReceiver(it) }
		deleteNotificationReceiver?.let { unregisterReceiver(it) }
		screenOffReceiver?.let { unregisterReceiver(it) }
	}

	override fun onDestroy() {
		// super.onDestroy moves the lifecycle to DESTROYED, which cancels lifecycleScope and with
		// it the volume-tracking job. After that, the player and receivers are released.
		super.onDestroy()
		// Runs on every exit path, including the early returns where play was never called.
		release()
	}
	//endregion
}
