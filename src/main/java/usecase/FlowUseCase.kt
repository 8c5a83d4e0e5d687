package usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class FlowUseCase<in P, R>(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /** Executes the use case on [coroutineDispatcher] and wraps its states.
     *
     * @return a flow that emits [FlowState.Start] first, then the states of [createFlow],
     * [FlowState.Error] if it encounters an error, and [FlowState.Complete] at the end.
     * @param parameters the input parameters to use when executing the use case.
     */
    operator fun invoke(parameters: P): Flow<FlowState<R>> {
        // flowOn moves only createFlow onto the dispatcher. The later operators emit in the
        // collector's context. Because catch turns an upstream error into Error and ends normally,
        // Complete still follows it.
        return createFlow(parameters)
            .flowOn(coroutineDispatcher)
            .catch { emit(FlowState.Error(it)) }
            .onStart { emit(FlowState.Start) }
            .onCompletion { emit(FlowState.Complete) }
    }

    /**
     * The result must support Flow operators, because invoke chains them onto it.
     */
    abstract fun createFlow(parameters: P): Flow<FlowState<R>>
}
