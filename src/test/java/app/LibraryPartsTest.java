/*
 * Checks several library pieces on their own under Robolectric, each against inputs built in the
 * test. The pieces are a shape path parser, a parcelable saved state, a swipe dismiss action, a
 * sign-in account store read from shared preferences, a suppressed-exception helper, a page
 * indicator manager and the data binding mapper chain. The expected numbers are worked out by hand
 * from the inputs.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;


import app.auth.SignInAccountStore;
import app.shape.ShapePathParser;
import app.state.ExtendableSavedState;
import app.swipe.SwipeDismissAction;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.miteno.croppic.DataBinderMapperImpl;
import com.rd.IndicatorManager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.compat.ThrowableSuppressor;
import values.AnimationValue;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
  /**
   * Wraps a JSON literal in an okio buffer so the parser reads it as a stream.
   */
  private static JsonReader reader(String json) {
    return JsonReader.of(new Buffer().writeUtf8(json));
  }

  @Test
  public void shapePathParsesClosedPathIntoOneCurvePerEdge() throws Exception {
    // Three vertices with "c" true give three curves, the last one closing back to the start; the
    // extra "x" key does not stop the parse.
    ShapeData shape = ShapePathParser.INSTANCE.parse(reader(
        "[{\"c\":true,\"v\":[[0,0],[10,0],[10,10]],\"i\":[[0,0],[1,1],[0,0]],\"o\":[[2,2],[0,0],[0,3]],\"x\":5}]"), 2f);
    assertTrue(shape.isClosed());
    assertEquals(0f, shape.getInitialPoint().x, 0f);
    assertEquals(3, shape.getCurves().size());
    // First edge: (0,0) + out (2,2) to (10,0) + in (1,1), all scaled by 2.
    assertEquals(4f, shape.getCurves().get(0).getControlPoint1().x, 0f);
    // The second control point is (10+1)*2 = 22: the next vertex plus its in-tangent, scaled by 2.
    assertEquals(22f, shape.getCurves().get(0).getControlPoint2().x, 0f);
    assertEquals(20f, shape.getCurves().get(0).getVertex().x, 0f);
    // Closing edge: from (10,10) + out (0,3) back to the first vertex.
    assertEquals(26f, shape.getCurves().get(2).getControlPoint1().y, 0f);
    assertEquals(0f, shape.getCurves().get(2).getVertex().x, 0f);

    // A bare object that is not wrapped in an array also parses; with no "c" key the path is open,
    // and two vertices give one curve.
    ShapeData open = ShapePathParser.INSTANCE.parse(reader(
        "{\"v\":[[0,0],[1,0]],\"i\":[[0,0],[0,0]],\"o\":[[0,0],[0,0]]}"), 1f);
    assertFalse(open.isClosed());
    assertEquals(1, open.getCurves().size());
  }

  @Test
  public void shapePathWithoutTangentsIsRefused() throws Exception {
    try {
      // The "o" tangents are missing, so the parser must throw rather than build a partial shape.
      ShapePathParser.INSTANCE.parse(reader("{\"c\":false,\"v\":[[0,0]],\"i\":[[0,0]]}"), 1f);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void savedStateBundlesSurviveAParcel() {
    Bundle superState = new Bundle();
    superState.putInt("scroll", 7);
    ExtendableSavedState state = new ExtendableSavedState(superState);
    Bundle sheet = new Bundle();
    sheet.putString("text", "kept");
    state.states.put("sheet", sheet);

    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    // The parcel has to be rewound to 0 before reading, or createFromParcel would start after the
    // written data.
    parcel.setDataPosition(0);
    ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals(1, read.states.size());
    assertEquals("kept", read.states.get("sheet").getString("text"));
    // The super state travels too, so the scroll value of 7 comes back.
    assertEquals(7, ((Bundle) read.getSuperState()).getInt("scroll"));
  }

  @Test
  public void swipeActionMovesTheViewOffItsSide() {
    View view = new View(RuntimeEnvironment.getApplication());
    view.layout(0, 0, 100, 40);
    SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
    behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
    List<View> dismissed = new ArrayList<>();
    behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
      @Override
      public void onDismiss(View dismissedView) {
        dismissed.add(dismissedView);
      }

      @Override
      public void onDragStateChanged(int state) {
      }
    });
    // A view 100 wide, swiped from end to start, ends with its left edge at -100 and alpha 0, and
    // the listener hears about it once.
    assertTrue(new SwipeDismissAction(behavior).perform(view, null));
    assertEquals(Collections.singletonList(view), dismissed);
    assertEquals(-100, view.getLeft());
    assertEquals(0f, view.getAlpha(), 0f);

    SwipeDismissBehavior<View> locked = new SwipeDismissBehavior<View>() {
      @Override
      public boolean canSwipeDismissView(View child) {
        return false;
      }
    };
    View other = new View(RuntimeEnvironment.getApplication());
    // When the behavior refuses the view, perform returns false and alpha stays at 1.
    assertFalse(new SwipeDismissAction(locked).perform(other, null));
    assertEquals(1f, other.getAlpha(), 0f);
  }

  @Test
  public void signInStoreReadsTheDefaultAccount() {
    Context context = RuntimeEnvironment.getApplication();
    SignInAccountStore store = SignInAccountStore.getInstance(context);
    // With no default account key stored, the result is null.
    assertNull(store.getDefaultGoogleSignInAccount());

    // The default key names the account, whose JSON is stored under "googleSignInAccount:" plus
    // that key; commit writes it before the read below.
    context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit()
        .putString("defaultGoogleSignInAccount", "k")
        .putString("googleSignInAccount:k", "{\"id\":\"42\",\"email\":\"a@b.c\",\"expirationTime\":\"1\","
            + "\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"o\"}")
        .commit();
    assertEquals("a@b.c", store.getDefaultGoogleSignInAccount().getEmail());

    context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit()
        .putString("googleSignInAccount:k", "{broken").commit();
    // Malformed JSON for the account gives null, not an exception.
    assertNull(store.getDefaultGoogleSignInAccount());
  }

  @Test
  public void suppressorAddsTheSuppressedException() {
    Exception cause = new Exception("cause");
    Exception suppressed = new Exception("suppressed");
    new ThrowableSuppressor().addSuppressed(cause, suppressed);
    assertSame(suppressed, cause.getSuppressed()[0]);
  }

  @Test
  public void indicatorManagerKeepsItsAttributesAndRedraws() {
    PageIndicatorView view = new PageIndicatorView(RuntimeEnvironment.getApplication(), null);
    IndicatorManager manager = new IndicatorManager(view);
    assertSame(manager.attributes(), manager.attributes());

    // The flag is cleared first so that wasInvalidated reflects only onValueUpdated.
    shadowOf(view).clearWasInvalidated();
    AnimationValue value = new AnimationValue();
    manager.onValueUpdated(value);
    assertSame(value, manager.holder.animationEntity.interactiveAnimation);
    assertTrue(shadowOf(view).wasInvalidated());
  }

  @Test
  public void dataBinderMapperChainsToTheBaseAdapters() {
    // The app's mapper lists exactly one dependency: the data binding base adapters mapper.
    assertEquals(1, new DataBinderMapperImpl().collectDependencies().size());
    assertTrue(new DataBinderMapperImpl().collectDependencies().get(0)
        instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
  }
}
