/*
 * Combo-box cell editor whose choices are the authorization levels of the current JAAS subject.
 * The constructor copies the levels from the subject's first GrantedLicenses credential and labels
 * each item by its name. doGetValue and doSetValue then translate between the combo's integer
 * index and those copies, relying on list order matching item order.
 */
package com.jalsazo.licensemanager.model.filter.ui;

import com.jalsazo.licensemanager.v002.AuthorizationLevel;
import com.jalsazo.licensemanager.v002.GrantedLicenses;

import java.security.AccessController;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class AuthorizationLevelCellEditor extends ComboBoxCellEditor {

	private List<AuthorizationLevel> authorizationLevels;
	
	private ILabelProvider labelProvider = new LabelProvider() {
		@Override
		public String getText(Object element) {
			if (element instanceof AuthorizationLevel) {
				return ((AuthorizationLevel) element).getName();
			} else {
				return super.getText(element);
			}
		}
	};

	/*
	 * Fills the combo with the authorization levels granted to the current subject.
	 */
	public AuthorizationLevelCellEditor() {
		
		Subject subject = Subject.getSubject(AccessController.getContext());
		
		if (subject != null) {
			Set<GrantedLicenses> gl = subject.getPrivateCredentials(GrantedLicenses.class);
			// A subject without any GrantedLicenses credential is rejected as not logged in; with
			// no subject at all, no items are set.
			if (gl == null || gl.isEmpty()) {
				throw new IllegalArgumentException("Not logged in (unknown principal)");
			}
			authorizationLevels = (List<AuthorizationLevel>) EcoreUtil.copyAll(gl.iterator().next().getAuthorizationLevels());
			setItems(ExtendedComboBoxCellEditor.createItems(authorizationLevels, labelProvider, null, false));			
		}
	}
	
	@Override
	public Object doGetValue() {
		int idx = (Integer) super.doGetValue();
		// Index -1, meaning nothing is selected, or any index past the list end, falls back to
		// null.
		if (idx < authorizationLevels.size() && idx >= 0) {
			return authorizationLevels.get(idx);
		}
		else {
			return null;
		}
	}
	
	@Override
	public void doSetValue(Object value) {
		int idx = authorizationLevels.indexOf(value);
		// Values not found in the list leave the current selection unchanged.
		if (idx != -1) {			
			super.doSetValue(idx);
		}
	}
}
