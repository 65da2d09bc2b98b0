// Channel SDK stand-in: result callback.
package com.wanyugame.wygamesdk.result;

public interface IResult<T> {
	void onSuccess(T result);

	void onFail(String failMsg);
}
