/*
 * Show and hide hooks that the expandable tab views implement.
 */
package com.galberio.app.common.view.expandTab;

public interface ViewBaseAction {
	
	void show();
	
	void hide();
}
