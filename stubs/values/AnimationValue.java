// Stand-in for the page-indicator library's animation step value.
package values;

public class AnimationValue {
}
