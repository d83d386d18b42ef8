/*
 * A dynamic EMF object of the FEATURE class, exposing its "name" attribute by reflective lookup.
 */
package com.jalsazo.licensemanager.v002;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class Feature extends DynamicEObjectImpl {

	public Feature() {
		super(V002Package.FEATURE);
	}

	public String getName() {
		return (String) eGet(eClass().getEStructuralFeature("name"));
	}
}
