/*
 * Carries the engine data, working memory and execution controller into a sequential engine run.
 * Every constructor leads to the three-argument one, which substitutes a new EngineData for a null
 * argument; the RunContext form builds its EngineData around that context. The working memory is
 * created lazily on first read using the running engine's equality service, and setWorkingMemory
 * replaces it with one built from the given collection.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput
{
  /**
   * Null until getWorkingMemory or setWorkingMemory first runs.
   */
  private StandardWorkingMemory objects;
  private ExecutionController _controller;
  public Collection<Object> getWorkingMemory() {
    if (objects == null) {
      // Passing null gives an empty memory, whereas setWorkingMemory seeds it with the caller's
      // collection.
      objects = StandardWorkingMemory.createWorkingMemory(null, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
    }
    return objects;
  }
  public void setWorkingMemory(Collection<Object> wm) {
    objects = StandardWorkingMemory.createWorkingMemory(wm, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
  }
  public ExecutionController getExecutionController() {
    return _controller;
  }
  /**
   * Stays null unless set, in which case the engine runs without a controller veto.
   */
  public void setExecutionController(ExecutionController controller) {
    _controller = controller;
  }
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData data, boolean isSourceCompiled) {
    super(engine, (data == null) ? new EngineData(engine) : data, isSourceCompiled);
  }
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
    // isSourceCompiled is true here and in the RunContext form, and only the explicit constructor
    // lets a caller choose it.
    this(engine, (EngineData) null, true);
  }
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext runContext) {
    this(engine, new EngineData(runContext, engine), true);
  }
}
