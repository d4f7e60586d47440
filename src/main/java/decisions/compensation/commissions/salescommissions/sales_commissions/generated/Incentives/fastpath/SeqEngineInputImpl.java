package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.EngineData;

import java.util.Collection;

/**
 * Input for the sequential engine. It holds the working memory, the execution controller and the
 * engine data for one run.
 */
public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {
  private StandardWorkingMemory objects;

  /**
   * Returns the working memory for the engine, a collection of objects contained in the memory of the engine.
   * @return the working memory for the engine, a collection of objects contained in the memory of the engine.
   */
  @Override
  public Collection<Object> getWorkingMemory() {
    // Created lazily with no source collection on first access, then cached. The running engine
    // must implement EngineServices for the equality service lookup.
    if(objects == null) {
      objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>)null, ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
    }
    return objects;
  }

  public void setWorkingMemory(Collection<Object> newWorkingMemory) {
    // Each call wraps the given collection in a new working memory and replaces any earlier one.
    objects = StandardWorkingMemory.createWorkingMemory(newWorkingMemory, ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
  }

  private ExecutionController _controller;
  @Override
  public ExecutionController getExecutionController() {
    return _controller;
  }

  @Override
  public void setExecutionController(ExecutionController controller) {
    _controller = controller;
  }

  /**
   * Create a new instance or update the given engine instance for this sequential engine and
   * specifies which kind of rule to use during execution.
   * @param engine , update the given engine instance.
   * @param engineData update the given engine data instance.
   * @param withContext <code>true</code> if there is existing context and false otherwise.
   */
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData engineData, boolean withContext) {
    // A null engineData is replaced with a fresh EngineData bound to the engine.
    super(engine, engineData == null ? new EngineData(engine) : engineData, withContext);
  }

  /**
   * Create a new instance for this sequential engine and specifies which kind of rule to use during execution.
   * @param engine this sequential engine.
   */
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
    // Uses fresh engine data with withContext true. The engine's createRuleEngineInput(EngineData)
    // path passes false instead.
    this(engine, (EngineData)null, true);
  }

  /**
   * Create a new instance for this sequential engine.
   * @param engine this sequential engine.
   * @param rc the runtime context instances of this sequential engine.
   */
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext rc) {
    // Engine data is built from the run context, so this input carries that context.
    this(engine, new EngineData(rc, engine), true);
  }
}
