/*
 * Groups child AnimationOwner transitions and acts as one transition: setters and lifecycle calls
 * are forwarded to each child, and flag bits record which settings were applied so that children
 * added later inherit them. The start delay stays on the set and reaches children only when
 * animators are created. start registers a shared SetListener that fires the set's onStart at the
 * first child start and onEnd after the last child end, and it either starts every child at once
 * or chains them one after another, depending on playSequentially.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet2 extends AnimationOwner {
   public ArrayList<AnimationOwner> children = new ArrayList();
   public boolean playSequentially = true;
   /**
    * Number of children that have not yet ended; start sets it to the child count and SetListener
    * counts it down.
    */
   public int pendingCount;
   /**
    * Whether onStart has already fired in the current run; it keeps onStart from firing again for
    * each later child.
    */
   public boolean started = false;
   /**
    * Bit set with 1 for interpolator, 2 for prune, 4 for propagation and 8 for callback; a set bit
    * means that setting was applied to the set and must be copied to new children.
    */
   public int flags = 0;

   /**
    * Links the child to this set and copies the set's current settings onto it; duration is copied
    * only when non-negative, and the other settings only when their flag bit is set.
    */
   public final void addChild(AnimationOwner child) {
      this.children.add(child);
      child.parent = this;
      long duration = this.duration;
      if(duration >= 0L) {
         child.setDuration(duration);
      }

      if((this.flags & 1) != 0) {
         child.setInterpolator(this.interpolator);
      }

      if((this.flags & 2) != 0) {
         child.prune();
      }

      if((this.flags & 4) != 0) {
         child.setPropagation(this.propagation);
      }

      if((this.flags & 8) != 0) {
         child.setCallback(this.callback);
      }

   }

   @Override
   public final void addListener(AnimationOwner.Listener listener) {
      super.addListener(listener);
   }

   @Override
   public final void addTarget(View view) {
      // Target changes reach every child as well as the set's own target list.
      for(int i = 0; i < this.children.size(); ++i) {
         ((AnimationOwner)this.children.get(i)).addTarget(view);
      }

      this.targets.add(view);
   }

   @Override
   public final void cancel() {
      super.cancel();
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((AnimationOwner)this.children.get(i)).cancel();
      }

   }

   @Override
   public final void captureStartValues(TransitionValues2 values) {
      // A view the set rejects is skipped for all children; each child that accepts the view
      // captures its values and is added to targetedTransitions.
      if(this.isValidTarget(values.view)) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AnimationOwner child = (AnimationOwner)iterator.next();
            if(child.isValidTarget(values.view)) {
               child.captureStartValues(values);
               values.targetedTransitions.add(child);
            }
         }
      }

   }

   @Override
   public final void captureValues(TransitionValues2 values) {
      // Unlike start and end capture, this forwards to every child without checking targets.
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((AnimationOwner)this.children.get(i)).captureValues(values);
      }

   }

   @Override
   public final void captureEndValues(TransitionValues2 values) {
      if(this.isValidTarget(values.view)) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            AnimationOwner child = (AnimationOwner)iterator.next();
            if(child.isValidTarget(values.view)) {
               child.captureEndValues(values);
               values.targetedTransitions.add(child);
            }
         }
      }

   }

   @Override
   public final AnimationOwner clone() {
      // Gives the copy a fresh list so it does not share the original's children; each child is
      // cloned and re-parented to the copy.
      TransitionSet2 copy = (TransitionSet2)super.clone();
      copy.children = new ArrayList();
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         AnimationOwner child = ((AnimationOwner)this.children.get(i)).clone();
         copy.children.add(child);
         child.parent = copy;
      }

      return copy;
   }

   @Override
   public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList<TransitionValues2> startValuesList, ArrayList<TransitionValues2> endValuesList) {
      // The set's delay is added to the child's own delay on every child when playSequentially is
      // true, and only on the first child otherwise; a set delay of 100 and a child delay of 50
      // give 150, and a child with 0 gets 100. A set delay of 0 or less changes nothing.
      long startDelay = this.startDelay;
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         AnimationOwner child = (AnimationOwner)this.children.get(i);
         if(startDelay > 0L && (this.playSequentially || i == 0)) {
            long childStartDelay = child.startDelay;
            if(childStartDelay > 0L) {
               child.setStartDelay(childStartDelay + startDelay);
            } else {
               child.setStartDelay(startDelay);
            }
         }

         child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
      }

   }

   @Override
   public final void removeListener(AnimationOwner.Listener listener) {
      super.removeListener(listener);
   }

   @Override
   public final void removeTarget(View view) {
      for(int i = 0; i < this.children.size(); ++i) {
         ((AnimationOwner)this.children.get(i)).removeTarget(view);
      }

      this.targets.remove(view);
   }

   /**
    * Delegates to setChildrenDuration, which always stores the value but forwards only
    * non-negative durations to children.
    */
   @Override
   public final void setDuration(long duration) {
      this.setChildrenDuration(duration);
   }

   public final void setChildrenDuration(long duration) {
      this.duration = duration;
      if(duration >= 0L) {
         ArrayList<AnimationOwner> children = this.children;
         // children can be null only while the object is still being constructed, before its field
         // initializer has run.
         if(children != null) {
            int size = children.size();

            for(int i = 0; i < size; ++i) {
               ((AnimationOwner)this.children.get(i)).setDuration(duration);
            }
         }
      }

   }

   @Override
   public final void setInterpolator(TimeInterpolator interpolator) {
      this.setChildrenInterpolator(interpolator);
   }

   /**
    * Sets flag bit 1 so children added later also get this interpolator, then forwards the
    * interpolator and stores it on the set.
    */
   public final void setChildrenInterpolator(TimeInterpolator interpolator) {
      this.flags |= 1;
      ArrayList<AnimationOwner> children = this.children;
      if(children != null) {
         int size = children.size();

         for(int i = 0; i < size; ++i) {
            ((AnimationOwner)this.children.get(i)).setInterpolator(interpolator);
         }
      }

      this.interpolator = interpolator;
   }

   /**
    * Applies the propagation to the set first, then records bit 4 and forwards it to each child.
    */
   @Override
   public final void setPropagation(Propagation propagation) {
      super.setPropagation(propagation);
      this.flags |= 4;
      if(this.children != null) {
         for(int i = 0; i < this.children.size(); ++i) {
            ((AnimationOwner)this.children.get(i)).setPropagation(propagation);
         }
      }

   }

   /**
    * Sets bit 2 so children added later are pruned when added, then prunes the existing children.
    */
   @Override
   public final void prune() {
      this.flags |= 2;
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((AnimationOwner)this.children.get(i)).prune();
      }

   }

   @Override
   public final void pause(View view) {
      super.pause(view);
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((AnimationOwner)this.children.get(i)).pause(view);
      }

   }

   @Override
   public final void setSceneRoot(ViewGroup sceneRoot) {
      super.setSceneRoot(sceneRoot);
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((AnimationOwner)this.children.get(i)).setSceneRoot(sceneRoot);
      }

   }

   /**
    * 0 sets playSequentially to true and 1 sets it to false; any other value throws
    * AndroidRuntimeException naming the bad value.
    */
   public final void setOrdering(int ordering) {
      switch(ordering) {
      case 0:
         this.playSequentially = true;
         break;
      case 1:
         this.playSequentially = false;
         break;
      default:
         throw new AndroidRuntimeException(StringBuilderFactory.format("Invalid parameter for TransitionSet ordering: ", ordering));
      }

   }

   /**
    * Only stored on the set; children receive it in createAnimators.
    */
   @Override
   public final void setStartDelay(long startDelay) {
      this.startDelay = startDelay;
   }

   /**
    * Records bit 8 so children added later get this callback, then passes it to each existing
    * child.
    */
   @Override
   public final void setCallback(AnimationOwner.Callback callback) {
      this.callback = callback;
      this.flags |= 8;
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((AnimationOwner)this.children.get(i)).setCallback(callback);
      }

   }

   @Override
   public final void start() {
      // With no children the set starts and ends at once, so its listeners still get both events.
      if(this.children.isEmpty()) {
         this.onStart();
         this.onEnd();
      } else {
         // One shared listener tracks all children; it is added before any child starts, so no
         // child start or end is missed.
         TransitionSet2.SetListener listener = new TransitionSet2.SetListener();
         listener.set = this;
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            ((AnimationOwner)iterator.next()).addListener(listener);
         }

         // pendingCount equals the child count, so with 3 children onEnd runs after the third
         // child ends.
         this.pendingCount = this.children.size();
         // When playSequentially is false only the first child is started here and the rest follow
         // through StartNextListener; when it is true every child starts in the loop below.
         if(!this.playSequentially) {
            // Chain the children so that each one starts when the previous one ends.
            for(int i = 1; i < this.children.size(); ++i) {
               ((AnimationOwner)this.children.get(i - 1)).addListener(new StartNextListener((AnimationOwner)this.children.get(i)));
            }

            AnimationOwner first = (AnimationOwner)this.children.get(0);
            if(first != null) {
               first.start();
            }
         } else {
            Iterator startIterator = this.children.iterator();

            while(startIterator.hasNext()) {
               ((AnimationOwner)startIterator.next()).start();
            }
         }
      }

   }

   @Override
   public final String toString(String indent) {
      // Appends each child's description on its own line, indented two spaces further than the
      // set.
      String result = super.toString(indent);

      for(int i = 0; i < this.children.size(); ++i) {
         result = HashUtils.concatToBuilder(result, "\n").append(((AnimationOwner)this.children.get(i)).toString(indent + "  ")).toString();
      }

      return result;
   }

   /**
    * Listener shared by all children of one run; set must be assigned before it is registered,
    * since both callbacks read it.
    */
   public static final class SetListener extends Transition2 {
      public TransitionSet2 set;

      @Override
      public final void onTransitionEnd(AnimationOwner transition) {
         TransitionSet2 set = this.set;
         // When the count reaches 0 the run is over: started is cleared for the next start and
         // onEnd fires once.
         --set.pendingCount;
         if(set.pendingCount == 0) {
            set.started = false;
            set.onEnd();
         }

         // Unregisters from the finished child, so a later start, which adds a new listener, does
         // not count this child twice.
         transition.removeListener(this);
      }

      @Override
      public final void onTransitionStart(AnimationOwner transition) {
         TransitionSet2 set = this.set;
         // Only the first child to start triggers the set's onStart.
         if(!set.started) {
            set.onStart();
            set.started = true;
         }

      }
   }
}
