/*
 * Builds the v002 Ecore metamodel when the class initializes: three EClasses in one EPackage, plus
 * a factory that maps each EClass to its Java subclass. The static field order matters. FEATURE
 * and AUTHORIZATION_LEVEL must exist before GRANTED_LICENSES references them, and the static block
 * adds the second reference only after all three classes exist.
 */
package com.jalsazo.licensemanager.v002;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/*
 * The v002 model, described in code: EcoreUtil.copyAll creates each copy through this factory.
 */
public final class V002Package {

	public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();

	static final EClass FEATURE = eClass("name", EcorePackage.Literals.ESTRING);

	static final EClass AUTHORIZATION_LEVEL = eClass("name", EcorePackage.Literals.ESTRING);

	static final EClass GRANTED_LICENSES = eClass("features", FEATURE);

	static {
		add(GRANTED_LICENSES, "authorizationLevels", AUTHORIZATION_LEVEL);
		eINSTANCE.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				// Any EClass other than the two name classes yields a GrantedLicenses, so this
				// mapping holds only while the package has exactly these three classes.
				return eClass == FEATURE ? new Feature()
						: eClass == AUTHORIZATION_LEVEL ? new AuthorizationLevel() : new GrantedLicenses();
			}
		});
	}

	private static EClass eClass(String feature, EClassifier type) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		// Each class joins eINSTANCE here, so eINSTANCE must be declared and initialized above the
		// EClass fields.
		eINSTANCE.getEClassifiers().add(eClass);
		add(eClass, feature, type);
		return eClass;
	}

	private static void add(EClass eClass, String name, EClassifier type) {
		EStructuralFeature feature;
		// Class-typed features become unbounded (upper bound -1) containment references, so
		// children live inside their parent. Data types become single-valued attributes.
		if (type instanceof EClass) {
			EReference reference = EcoreFactory.eINSTANCE.createEReference();
			reference.setContainment(true);
			reference.setUpperBound(-1);
			feature = reference;
		} else {
			feature = EcoreFactory.eINSTANCE.createEAttribute();
		}
		feature.setName(name);
		feature.setEType(type);
		eClass.getEStructuralFeatures().add(feature);
	}
}
