/*
 * Runs one ValueAnimator per matching view state. addState registers a state set with its
 * animator, and updateState picks the first registered entry whose set matches the current states.
 * When the match changes, the running animator is cancelled and the new entry's animator started.
 * A shared end listener clears runningAnimator once that animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;
import java.util.Iterator;

public final class StateListAnimator {

  public final ArrayList<AnimatorState> entries = new ArrayList<>();

  public StateListAnimator.AnimatorState currentEntry = null;

  public ValueAnimator runningAnimator = null;

  public final Animator.AnimatorListener animatorListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
          // The field is cleared only when the finishing animator is the one still tracked, so an
          // older animator ending late does not drop a newer one.
          if (runningAnimator == animator) {
            runningAnimator = null;
          }
        }
      };

  public void addState(int[] states, ValueAnimator animator) {
    StateListAnimator.AnimatorState entry =
        new StateListAnimator.AnimatorState(states, animator);
    animator.addListener(animatorListener);
    entries.add(entry);
  }

  public final void cancelRunningAnimator() {
    if (runningAnimator != null) {
      runningAnimator.cancel();
      runningAnimator = null;
    }
  }

  public void endRunningAnimator() {
    if (runningAnimator != null) {
      runningAnimator.end();
      runningAnimator = null;
    }
  }

  public void updateState(int[] states) {
    StateListAnimator.AnimatorState entry = null;
    Iterator iterator = entries.iterator();

    StateListAnimator.AnimatorState entry1;
    while (iterator.hasNext()) {
      entry1 = (StateListAnimator.AnimatorState) iterator.next();
      // Entries are tested in insertion order and the first match wins, so a general state set
      // added before a specific one hides it; an empty state set matches any states.
      if (StateSet.stateSetMatches(entry1.states, states)) {
        entry = entry1;
        break;
      }
    }

    // Nothing restarts when the same entry matches again, so repeated calls with equal states
    // leave a running animation alone.
    if (entry != currentEntry) {
      if (currentEntry != null) {
        cancelRunningAnimator();
      }

      currentEntry = entry;
      if (entry != null) {
        startAnimation(entry);
      }
    }
  }

  public final void startAnimation(StateListAnimator.AnimatorState entry) {
    runningAnimator = entry.animator;
    runningAnimator.start();
  }

  public static class AnimatorState {

    public final int[] states;

    public final ValueAnimator animator;

    public AnimatorState(int[] states, ValueAnimator animator) {
      this.states = states;
      this.animator = animator;
    }
  }
}
