/*
 * Eclipse view that shows only a fixed "Authorization Level" text label; setFocus does nothing.
 */
package com.jalsazo.licensemanager.model.filter.ui.views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class AuthorizationLevelView extends ViewPart {

	public AuthorizationLevelView() {
	}

	@Override
	public void createPartControl(Composite parent) {
		// The label is the view's sole control, created directly on the parent composite.
		Label label = new Label(parent, SWT.NONE);
		label.setText("Authorization Level");
	}

	@Override
	public void setFocus() {
	}	
}
