/*
 * Carries the engine data, working memory and execution controller from a caller into a sequential
 * engine run. When no data is given, it builds an `EngineData` for the engine. It builds its
 * `StandardWorkingMemory` either on demand or when a collection is set, using the running engine's
 * equality service.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput
{
  private StandardWorkingMemory objects;
  /**
   * Replaces any earlier working memory with a new one around the given collection. The running
   * engine must implement `EngineServices`, or the cast throws.
   */
  public void setWorkingMemory (Collection <Object> wm)
  {
    objects = StandardWorkingMemory.createWorkingMemory (wm, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
  }

  @Override
  public Collection<Object> getWorkingMemory ()
  {
    // Builds an empty working memory on first access; later calls return that same instance.
    if (objects == null) {
      objects = StandardWorkingMemory.createWorkingMemory((Collection) null, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
    }
    return objects;
  }

  private ExecutionController _controller;

  public ExecutionController getExecutionController ()
  {
    return _controller;
  }

  public void setExecutionController (ExecutionController controller)
  {
    _controller = controller;
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData engineData, boolean doClone)
  {
    // A null `engineData` is replaced with a new `EngineData` built for this engine.
    super(engine, engineData == null ? new EngineData(engine) : engineData, doClone);
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine)
  {
    // Passes null so that the main constructor builds fresh engine data, with `doClone` set to
    // true.
    this(engine,(EngineData)null, true);
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext runContext)
  {
    this(engine,new EngineData(runContext, engine), true);
  }

}
