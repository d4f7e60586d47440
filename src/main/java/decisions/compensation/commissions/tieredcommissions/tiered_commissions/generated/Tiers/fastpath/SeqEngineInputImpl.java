/*
 * Input passed to the sequential engine. It holds the engine data, a working memory and an
 * optional execution controller. The working memory is always a StandardWorkingMemory built with
 * the running engine's EqualityUsageService, which the engine must therefore expose as
 * EngineServices. The three constructors differ only in where the engine data comes from and
 * whether the base input is initialised.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {

  private StandardWorkingMemory objects;
    
  private ExecutionController _controller;

  public Collection<Object> getWorkingMemory() {
    // Created on first use as an empty working memory, so repeated calls return the same instance.
    if (this.objects == null) {
      this.objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>)null, ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
    }
    return this.objects;
  }

  public void setWorkingMemory(Collection<Object> workingMemory) {
    // Wraps the given collection afresh on each call, replacing any earlier working memory.
    this.objects = StandardWorkingMemory.createWorkingMemory(workingMemory, ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
  }

  public ExecutionController getExecutionController() {
    return this._controller;
  }

  public void setExecutionController(ExecutionController controller) {
    this._controller = controller;
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData engineData, boolean initialize) {
    // Null engine data is replaced by a new EngineData for the engine.
    super(engine, engineData != null ? engineData : new EngineData(engine), initialize);
  }
  
  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
    // Uses fresh engine data and asks the base input to initialise itself.
    this(engine, (EngineData)null, true);
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext runContext) {
    // Builds engine data around the given run context and initialises the base input.
    this(engine, new EngineData(runContext, engine), true);
  }
}
