/*
 * Runnable that carries a PIN captured at construction. When run, it passes the PIN to onAuthPin
 * on the activity reached through this$1.
 */
package com.ixnotec.balerion.ui.activities;

class FakeTwitterActivity$TwitterJavaScriptInterface$1 implements Runnable
{
	final FakeTwitterActivity$TwitterJavaScriptInterface this$1;
	final String val$authPin;

	FakeTwitterActivity$TwitterJavaScriptInterface$1(FakeTwitterActivity$TwitterJavaScriptInterface javaScriptInterface, String authPin)
	{
		this$1 = javaScriptInterface;
		val$authPin = authPin;
	}

	@Override
	public void run()
	{
		this$1.activity.onAuthPin(val$authPin);
	}
}
