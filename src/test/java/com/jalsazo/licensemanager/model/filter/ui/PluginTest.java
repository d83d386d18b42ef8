/*
 * Exercises the UI plugin against the v002 model: the activator's default instance, the view's
 * caption, and two cell editors that read a GrantedLicenses credential from the current Subject.
 * Each test gets a fresh Shell and a GrantedLicenses holding Basic and Full entries. Editors are
 * built inside Subject.doAs so that their constructors see the credential, then created on the
 * shell and driven through their CCombo.
 */
package com.jalsazo.licensemanager.model.filter.ui;

import static org.junit.Assert.*;

import com.jalsazo.licensemanager.model.filter.ui.views.AuthorizationLevelView;
import com.jalsazo.licensemanager.v002.AuthorizationLevel;
import com.jalsazo.licensemanager.v002.Feature;
import com.jalsazo.licensemanager.v002.GrantedLicenses;

import java.security.PrivilegedAction;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.osgi.launch.Equinox;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Constants;

public class PluginTest {

	/**
	 * Created for each test instance on the default Display and disposed after each test, so
	 * widgets never carry over between tests.
	 */
	private final Shell shell = new Shell(Display.getDefault());

	private final GrantedLicenses granted = new GrantedLicenses();

	{
		// Order matters: assertPicksCopies expects the combo items Basic then Full, for features
		// and levels alike.
		for (String name : new String[] { "Basic", "Full" }) {
			granted.getFeatures().add(named(new Feature(), name));
			granted.getAuthorizationLevels().add(named(new AuthorizationLevel(), name));
		}
	}

	@After
	public void dispose() {
		shell.dispose();
	}

	@Test
	public void activatorIsTheDefaultWhileStarted() throws Exception {
		Equinox framework = new Equinox(Map.of(Constants.FRAMEWORK_STORAGE, "target/osgi"));
		framework.start();
		Activator activator = new Activator();
		// The test expects starting to set Activator.getDefault() to this instance and stopping to
		// clear it.
		activator.start(framework.getBundleContext());
		assertSame(activator, Activator.getDefault());
		activator.stop(framework.getBundleContext());
		assertNull(Activator.getDefault());
		framework.stop();
	}

	@Test
	public void authorizationLevelViewShowsItsCaption() {
		new AuthorizationLevelView().createPartControl(shell);
		assertEquals("Authorization Level", ((Label) shell.getChildren()[0]).getText());
	}

	@Test
	public void featureCellEditorPicksCopiesOfTheGrantedFeatures() {
		assertPicksCopies(loggedIn(granted, FeatureCellEditor::new), granted.getFeatures());
	}

	@Test
	public void authorizationLevelCellEditorPicksCopiesOfTheGrantedLevels() {
		assertPicksCopies(loggedIn(granted, AuthorizationLevelCellEditor::new), granted.getAuthorizationLevels());
	}

	@Test
	public void editorsNeedAGrantedLicensesAndGiveNullWhenNothingIsGranted() {
		for (PrivilegedAction<?> editor : List.<PrivilegedAction<?>> of(FeatureCellEditor::new, AuthorizationLevelCellEditor::new)) {
			// A Subject with no GrantedLicenses credential must make both constructors throw.
			Exception e = assertThrows(IllegalArgumentException.class, () -> Subject.doAs(new Subject(), editor));
			assertEquals("Not logged in (unknown principal)", e.getMessage());
		}
		FeatureCellEditor editor = loggedIn(new GrantedLicenses(), FeatureCellEditor::new);
		editor.create(shell);
		assertNull(editor.doGetValue());
		// Built with no Subject at all, the editor is expected to construct without error and to
		// list no items.
		editor = new FeatureCellEditor();
		editor.create(shell);
		assertEquals(0, ((CCombo) editor.getControl()).getItemCount());
	}

	private static <T extends EObject> T named(T entry, String name) {
		entry.eSet(entry.eClass().getEStructuralFeature("name"), name);
		return entry;
	}

	private static <T> T loggedIn(GrantedLicenses credential, PrivilegedAction<T> action) {
		Subject subject = new Subject();
		// The editors look up the credential from the current Subject, so they must be constructed
		// inside doAs.
		subject.getPrivateCredentials().add(credential);
		return Subject.doAs(subject, action);
	}

	private void assertPicksCopies(CellEditor editor, List<? extends EObject> granted) {
		editor.create(shell);
		CCombo combo = (CCombo) editor.getControl();
		assertArrayEquals(new String[] { "Basic", "Full" }, combo.getItems());
		// As a user chooses
		combo.select(1);
		combo.notifyListeners(SWT.Selection, null);
		// Not one of the editor's copies: the selection stays
		editor.setValue(granted.get(0));
		assertEquals(1, combo.getSelectionIndex());
		// With index 1 selected, getValue yields an object equal to the granted Full entry but not
		// identical to it, so the editor hands out copies.
		Object second = editor.getValue();
		assertTrue(EcoreUtil.equals(granted.get(1), (EObject) second));
		assertNotSame(granted.get(1), second);
		combo.select(0);
		// Passing back the editor's own copy selects it again, moving the selection from index 0
		// back to 1.
		editor.setValue(second);
		assertEquals(1, combo.getSelectionIndex());
	}
}
