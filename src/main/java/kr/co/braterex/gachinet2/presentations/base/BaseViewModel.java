/*
 * Base view model with an observable loading flag for layouts to bind to and a shared disposable
 * container. Subscriptions added to the container are disposed when the view model is cleared.
 */
package kr.co.braterex.gachinet2.presentations.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel<N> extends ViewModel {

    private N mNavigator;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    //작업 진행상태
    private final ObservableBoolean mIsLoading = new ObservableBoolean(false);

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    //작업 진행상태
    public ObservableBoolean getIsLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading.set(isLoading);
    }

    @Override
    protected void onCleared() {
        // Disposes before the superclass cleanup; an RxJava container that is already disposed
        // also disposes anything added to it later.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
