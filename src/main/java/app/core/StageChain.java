package app.core;

import java.util.ArrayList;

public interface StageChain {
   Stage get();

   void load(ArrayList stages, Function1 callback);
}
