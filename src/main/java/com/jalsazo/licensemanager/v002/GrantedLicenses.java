/*
 * A dynamic EMF container that holds Feature and AuthorizationLevel children in two many-valued
 * containment lists, each read by looking up its feature name.
 */
package com.jalsazo.licensemanager.v002;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/*
 * The credential that a login puts into the Subject's private credentials.
 */
public class GrantedLicenses extends DynamicEObjectImpl {

	public GrantedLicenses() {
		super(V002Package.GRANTED_LICENSES);
	}

	/**
	 * The returned list is live, and because the reference is a containment, adding an entry makes
	 * this object its container.
	 */
	public EList<Feature> getFeatures() {
		return (EList<Feature>) eGet(eClass().getEStructuralFeature("features"));
	}

	public EList<AuthorizationLevel> getAuthorizationLevels() {
		return (EList<AuthorizationLevel>) eGet(eClass().getEStructuralFeature("authorizationLevels"));
	}
}
