/*
 * A dynamic EMF object of the AUTHORIZATION_LEVEL class, whose name is read by looking up its
 * "name" feature.
 */
package com.jalsazo.licensemanager.v002;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class AuthorizationLevel extends DynamicEObjectImpl {

	public AuthorizationLevel() {
		super(V002Package.AUTHORIZATION_LEVEL);
	}

	public String getName() {
		return (String) eGet(eClass().getEStructuralFeature("name"));
	}
}
