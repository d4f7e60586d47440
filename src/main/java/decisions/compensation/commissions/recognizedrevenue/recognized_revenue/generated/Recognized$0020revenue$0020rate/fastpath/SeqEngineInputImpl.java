/*
 * Holds one run's inputs for the sequential engine: the engine data, a working memory and an
 * optional execution controller. Working memories are always wrapped as StandardWorkingMemory
 * using the running engine's EqualityUsageService. The constructor without data and the one taking
 * a run context create fresh EngineData and mark the input managed. The constructor that takes
 * explicit data receives the caller's flag instead.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData;

import java.util.Collection;

/**
 * {@code SeqEngineInputImpl} is the object that contains the execution parameters
 * of a sequential engine.
 *
 */
public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {

  private StandardWorkingMemory objects;
  
  private ExecutionController _controller;

  public Collection<Object> getWorkingMemory() {
    // Created on first access as an empty memory; the running engine must implement
    // EngineServices, or the cast throws ClassCastException.
    if (objects == null) {      
      objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>) null, ((EngineServices) getRunningEngine()).getService(
                EqualityUsageService.class));
    }
    return objects;
  }
    
  
  public void setWorkingMemory(Collection<Object> ws) {
    // Each call replaces the current memory with a new wrapper around ws.
    objects = StandardWorkingMemory.createWorkingMemory(ws, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
  }  
  
  
  public ExecutionController getExecutionController() {
    // Null unless set; the engine then runs without a controller that can halt it.
    return _controller;
  }
  
  public void setExecutionController(ExecutionController executionController) {
    this._controller = executionController;
  }
  

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory aRunningEngine, decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData aData, boolean isManaged) {
    // A null aData is replaced with a new EngineData built for the running engine.
    super(aRunningEngine, aData == null? new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData(aRunningEngine) : aData, isManaged);
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory aRunningEngine) {
    this(aRunningEngine, (decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData)null, true);
  }

  public SeqEngineInputImpl(RunningEngineWithWorkingMemory aRunningEngine, RunContext aRuncontext) {
    this(aRunningEngine, new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.EngineData(aRuncontext, aRunningEngine), true);
  }
  
}
