// Stand-in for the Facebook SDK's FacebookOperationCanceledException: the person cancelled.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
	private static final long serialVersionUID = 1L;

	public FacebookOperationCanceledException() {
		super("Operation canceled");
	}
}
