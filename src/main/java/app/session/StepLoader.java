/*
 * Loads step data: fetch maps a StepRequest to a Single.
 */
package app.session;

import io.reactivex.rxjava3.core.Single;

import app.request.StepRequest;

public interface StepLoader
{
	Single fetch(StepRequest request);
}
