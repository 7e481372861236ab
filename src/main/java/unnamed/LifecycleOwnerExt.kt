package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches in the owner's lifecycle scope and re-runs the block each time the lifecycle reaches the given state.
fun LifecycleOwner.repeatOnLifecycleStateStarted(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
  ) {
    lifecycleScope.launch {
      lifecycle.repeatOnLifecycle(state, block)
    }
  }
