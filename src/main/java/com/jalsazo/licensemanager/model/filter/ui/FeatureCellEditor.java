/*
 * Combo-box cell editor offering the features granted to the current JAAS subject. Features are
 * copied from the first GrantedLicenses private credential, and their names become the combo items
 * in the same order, which lets the selected index map straight back to a feature object.
 */
package com.jalsazo.licensemanager.model.filter.ui;

import com.jalsazo.licensemanager.v002.Feature;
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

public class FeatureCellEditor extends ComboBoxCellEditor {

	private List<Feature> features;
	
	private ILabelProvider labelProvider = new LabelProvider() {
		@Override
		public String getText(Object element) {
			if (element instanceof Feature) {
				return ((Feature) element).getName();
			} else {
				return super.getText(element);
			}
		}
	};

	/*
	 * Fills the combo with the features granted to the current subject.
	 */
	public FeatureCellEditor() {
		
		Subject subject = Subject.getSubject(AccessController.getContext());
		
		if (subject != null) {
			Set<GrantedLicenses> gl = subject.getPrivateCredentials(GrantedLicenses.class);
			// Having a subject but no GrantedLicenses credential counts as not logged in; when
			// there is no subject, the combo gets no items.
			if (gl == null || gl.isEmpty()) {
				throw new IllegalArgumentException("Not logged in (unknown principal)");
			}
			features = (List<Feature>) EcoreUtil.copyAll(gl.iterator().next().getFeatures());
			setItems(ExtendedComboBoxCellEditor.createItems(features, labelProvider, null, false));			
		}
	}
	
	@Override
	public Object doGetValue() {
		int idx = (Integer) super.doGetValue();
		// Out-of-range indices, such as -1 when nothing is selected, yield null.
		if (idx < features.size() && idx >= 0) {
			return features.get(idx);
		}
		else {
			return null;
		}
	}
	
	@Override
	public void doSetValue(Object value) {
		// A value absent from the list is ignored, so the selection stays as it was.
		int idx = features.indexOf(value);
		if (idx != -1) {			
			super.doSetValue(idx);
		}
	}
}
