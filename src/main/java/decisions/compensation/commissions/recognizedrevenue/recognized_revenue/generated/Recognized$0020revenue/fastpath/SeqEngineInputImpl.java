/*
 * Carries engine data, a working memory and an execution controller into a run, where
 * AbstractDeciaSeqEngine.priorExecute reads all three. Each constructor ends in the three-argument
 * one, which builds a fresh EngineData when none is given.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {

  private StandardWorkingMemory objects;
  private ExecutionController _controller;

  @Override
  public Collection<Object> getWorkingMemory() {
    // The working memory is created on first request and then reused, so repeated calls return the
    // same object.
    if (objects == null) {
      // The running engine must also implement EngineServices, since its EqualityUsageService is
      // fetched to build the memory.
      objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>) null, ((EngineServices) this.getRunningEngine()).getService(EqualityUsageService.class));
    }
    return objects;
  }

  @SuppressWarnings("unchecked")
  public void setWorkingMemory(Collection<Object> wm) {
    // Replaces any earlier working memory with a new one built from the given collection.
    objects = StandardWorkingMemory.createWorkingMemory(wm, ((EngineServices)this.getRunningEngine()).getService(EqualityUsageService.class));
  }

  public ExecutionController getExecutionController() {
    return _controller;
  }

  public void setExecutionController(ExecutionController controller) {
    _controller = controller;
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine, EngineData data, boolean clonable) {
    // Null data is replaced by a new EngineData tied to the running engine.
    super(runningEngine, data == null ? new EngineData(runningEngine) : data, clonable);
  }
  
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine) {
    // The single-argument form passes no data, so a new EngineData is created, and the input is
    // marked clonable.
    this(runningEngine, (EngineData)null, true);
  }
  
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine, RunContext context) {
    this(runningEngine, new EngineData(context, runningEngine), true);
  }
  
}
