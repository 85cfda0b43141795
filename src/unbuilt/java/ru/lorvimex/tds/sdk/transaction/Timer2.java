package ru.lorvimex.tds.sdk.transaction;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

/**
 * Класс, ожидающий необходимое количество миллисекунд в отдельном потоке,
 * а после запускающий на выполнение {@link Runnable}.
 */
public class Timer2 {

    /**
     * Shared by all timers, only to keep thread names distinct.
     */
    public static int threadCount;

    public final Thread thread;
    public boolean started;

    /**
     * Создать новый таймер.
     *
     * @param sdkTransactionId идентификатор текущей сессии аутентификации, для логирования,
     * @param milliseconds     время таймаута,
     * @param onAfter          задача, которая должна выполниться после истечения таймаута.
     */
    public Timer2(String sdkTransactionId, int milliseconds, Runnable onAfter) {
        StringBuilder sb = new StringBuilder("trn-timeout-");
        sb.append(sdkTransactionId).append("-");
        // ID "abc" on the first timer gives "trn-timeout-abc-0".
        thread = new Thread(() -> sleepAndRun(sdkTransactionId, milliseconds, onAfter), sb.append(threadCount++).toString());
    }

    /**
     * Ожидает указанное количество миллисекунд и запускает переданный ему {@link Runnable}.
     * Если поток прерван, то просто логирует сообщение.
     *
     * @param sdkTransactionId ID текущей сессии аутентификации.
     * @param timeout          время ожидания ({@code milliseconds}),
     * @param onAfter          {@link Runnable} для запуска.
     */
    public static void sleepAndRun(String sdkTransactionId, int timeout, Runnable onAfter) {
        try {
            Logger.log(LogLevel.INFO, "Timer started. sdkTransactionID: " + sdkTransactionId);
            // An interrupt during the sleep skips onAfter entirely. A null onAfter just sleeps.
            Thread.sleep(timeout);
            if (onAfter != null) {
                Logger.log(LogLevel.INFO, "Timer timed out. sdkTransactionID: " + sdkTransactionId);
                onAfter.run();
            }
        } catch (InterruptedException ignore) {
            Logger.log(LogLevel.INFO, "Timer interrupted. sdkTransactionID: " + sdkTransactionId);
        }
    }

    /**
     * Запускает таймер, если он ещё не запущен.
     */
    public synchronized void start() {
        // A second start is a no-op while started is true. Starting the same Thread twice would
        // throw IllegalThreadStateException.
        if (!started && thread.getState() == Thread.State.NEW) {
            thread.start();
            started = true;
        }
    }

    /**
     * Прерывает отсчет SDK таймера.
     */
    public synchronized void cancel() {
        // Stops only the wait. Once onAfter is running, the interrupt does not undo it.
        thread.interrupt();
        started = false;
    }
}
