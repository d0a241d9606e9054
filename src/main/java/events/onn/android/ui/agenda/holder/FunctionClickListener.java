/*
 * Adapts a Kotlin one-argument function into an Android click listener that passes the clicked
 * view to it and drops the result.
 */
package events.onn.android.ui.agenda.holder;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class FunctionClickListener implements View.OnClickListener {
	private final Function1 function;
	
	
	FunctionClickListener(Function1 function) {
		super();
		this.function = function;
	}
	
	
	@Override
	public final void onClick(View it) {
		this.function.invoke(it);
	}
}
