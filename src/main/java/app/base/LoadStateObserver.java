/*
 * Kotlin function object that turns stream events into Resource values posted to one
 * MutableLiveData, with the kind given at construction choosing how the single argument is read.
 * Kind 0, and any kind outside 1 to 3, treats the argument as a Disposable and posts a LOADING
 * resource. Kinds 1 and 3 treat it as a Throwable and post an ERROR resource. Kind 2 forwards a
 * Resource unchanged. All paths use postValue, so invoke may run off the main thread.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import app.util2.Resource;
import app.util2.ResourceStatus;

import io.reactivex.disposables.Disposable;

import errors.ErrorInfo;

import kotlin.Unit;

public final class LoadStateObserver implements Function1 {
	public final int kind;
	public final MutableLiveData liveData;

	/**
	 * The argument is cast to the type its kind expects, so a mismatched value throws
	 * ClassCastException; the return value is always Unit.
	 */
	public Object invoke(Object value) {
		Unit result;
		switch (this.kind) {
		case 0: {
			Disposable it = (Disposable) value;
			Resource loading = new Resource(ResourceStatus.LOADING, (Object) null, (ErrorInfo) null);
			this.liveData.postValue(loading);
			result = Unit.INSTANCE;
			return result;
		}
		case 1: {
			Throwable it = (Throwable) value;
			ErrorInfo error = new ErrorInfo(it);
			// String.valueOf turns a null message into the text "null", so the posted error always
			// carries a non-null message.
			String message = String.valueOf(it.getMessage());
			Resource failed = new Resource(ResourceStatus.ERROR, (Object) null, error, message, true);
			this.liveData.postValue(failed);
			result = Unit.INSTANCE;
			return result;
		}
		case 2: {
			Resource it = (Resource) value;
			this.liveData.postValue(it);
			result = Unit.INSTANCE;
			return result;
		}
		case 3: {
			Throwable it = (Throwable) value;
			ErrorInfo error = new ErrorInfo(it);
			String message = String.valueOf(it.getMessage());
			Resource failed = new Resource(ResourceStatus.ERROR, (Object) null, error, message, true);
			this.liveData.postValue(failed);
			result = Unit.INSTANCE;
			return result;
		}
		// Any unlisted kind behaves like kind 0; for example, kind 7 posts LOADING.
		default: {
			Disposable it = (Disposable) value;
			Resource loading = new Resource(ResourceStatus.LOADING, (Object) null, (ErrorInfo) null);
			this.liveData.postValue(loading);
			result = Unit.INSTANCE;
			return result;
		}
		}
	}

	public LoadStateObserver(MutableLiveData liveData, int kind) {
		this.kind = kind;
		this.liveData = liveData;
	}
}
