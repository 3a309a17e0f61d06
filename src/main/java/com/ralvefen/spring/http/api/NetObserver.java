package com.ralvefen.spring.http.api;

import com.ralvefen.spring.http.exception.ApiException;
import com.ralvefen.spring.http.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for ApiHelper calls: subclasses implement onNext and onError(ApiException), which gets
 * every failure exactly once. Subclasses are anonymous classes that call their screen's methods
 * unqualified, so this class declares no other method names.
 */
public abstract class NetObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(RxUtil.toApiException(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onError(ApiException ex);
}
