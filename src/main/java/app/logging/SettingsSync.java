/*
 * Runs a one-shot background sync: subscribe2 takes the first value of the shared StateStore
 * subject and passes it through two dispatchers, then reports completion or error to callbacks.
 * The CaseDispatcher receives this object. The CrashReporter getters just return the key, value
 * and HttpClient given to the constructor. Subscriptions pile up in disposables, and disposing it
 * stops any pending work.
 */
package app.logging;

import android.content.SharedPreferences;
import callbacks.CompleteAction;
import app.core3.CaseDispatcher;
import config.StateStore;
import errors.ErrorConsumer;
import app.payment3.FunctionDispatcher;
import app.http.HttpClient;
import crash.CrashReporter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SettingsSync implements CrashReporter {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final HttpClient settings;
    public final String settingKey;
    public final String settingValue;

    public SettingsSync(
            HttpClient settings,
            String settingKey,
            String settingValue) {
        this.settings = settings;
        this.settingKey = settingKey;
        this.settingValue = settingValue;
    }

    @Override
    public final String getLogId() {
        return settingKey;
    }

    @Override
    public final String getBundle() {
        return settingValue;
    }

    @Override
    public final HttpClient getClient() {
        return settings;
    }

    /**
     * Берёт первое значение из {@link StateStore#subject} и запускает цепочку
     * на {@code Schedulers.io()}; подписка хранится в {@link #disposables}. Once sent, the crash
     * flag in crashLog is cleared.
     */
    public final void subscribe2(SharedPreferences crashLog) {
        StateStore.init();
        BehaviorSubject subject = StateStore.subject;
        // firstOrError takes one value and then stops listening to the subject; if the subject
        // completes with no value, the error goes to ErrorConsumer instead of CompleteAction.
        Disposable disposable = subject
                .firstOrError()
                .flatMapMaybe(new FunctionDispatcher(8))
                .flatMapCompletable(new CaseDispatcher(this, 3))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompleteAction(crashLog, 2), new ErrorConsumer(7));
        // Each call adds one more subscription here, so one dispose on the composite stops every
        // chain started so far.
        disposables.add(disposable);
    }
}
