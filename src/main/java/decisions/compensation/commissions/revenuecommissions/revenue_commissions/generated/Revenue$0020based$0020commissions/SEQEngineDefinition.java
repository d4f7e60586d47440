/*
 * Defines the sequential engine for a rule set holding one rule, "Commission table", and hands out
 * engines, rules and a service handler built from it. At class load, createRules builds the rule
 * array once: it fills the rule first and then attaches its six actions. Each instance indexes
 * that shared array by name, wraps it in a rule group factory and a list view, and creates its
 * service handler last. createEngine passes this definition to each new SEQEngine.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {

    

    /**
     * The generated variable managing the rule group factory
     */
    private RuleGroupFactory _ruleGroupFactory;

    /**
     * Filled in the constructor and keyed by rule name; a second rule with the same name would
     * replace the first.
     */
    public Map<String, Rule> rules = new HashMap<String, Rule>();

    /**
     * Static and built once at class load, so every definition instance shares the same RuleImpl
     * objects.
     */
    static public final RuleImpl<RuleProperties>[] rulesArray = createRules();
    private List<Rule> rulesList;
    public final EngineServiceHandler serviceHandler;

    @Override
    public RuleGroupFactory getRuleGroupFactory() {
        return _ruleGroupFactory;
    }

    @Override
    public EngineSignature getSignature() {
        return EngineData.__signature;
    }

 /**
  * Field initializers such as the rules map run after super returns, so the map exists before the
  * loop below fills it.
  */
 public SEQEngineDefinition(EngineService[] engineServices) {
        super(true, engineServices);


        
        
        for (int i = 0; i < rulesArray.length; i++) {
            Rule rule = (Rule) rulesArray[i];
            rules.put(rule.getName(), rule);
        }
        _ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, this.getClass());
        // Arrays.asList gives a fixed-size list backed by the shared static array, so getRules
        // callers cannot add or remove rules.
        rulesList = Arrays.asList(rulesArray);
        // Runs last so the handler is built on a fully set up definition, with this passed as the
        // EngineServicesImpl.
        serviceHandler = createServiceHandler(this);
    }

    /**
     * Constructs six actions on rules[0], labelled "1" to "6" with indexes 0 to 5; rules[0] must
     * already have been set by createRules_0.
     */
    private static void createRuleActions0(Rule<RuleProperties>[] rules) {
        
        new FastRuleAction<RuleProperties>(rules[0],"1",0);
        new FastRuleAction<RuleProperties>(rules[0],"2",1);
        new FastRuleAction<RuleProperties>(rules[0],"3",2);
        new FastRuleAction<RuleProperties>(rules[0],"4",3);
        new FastRuleAction<RuleProperties>(rules[0],"5",4);
        new FastRuleAction<RuleProperties>(rules[0],"6",5);
        
    }

    @Override
    public RuleEngine createEngine(EngineService[] engineServices) {
        return new SEQEngine(this, engineServices);
    }
    
    @Override
    public RuleEngine createEngine() {
        // Passes an empty service array rather than null.
        return createEngine(new EngineService[0]);
    }

    

    @Override
    public Rule getRule(String name) {
        // Returns null for a name that is not in the map.
        return rules.get(name);
    }

    
    static RuleImpl<RuleProperties>[] createRules() {
       RuleImpl<RuleProperties>[] rules = new RuleImpl[1];
        // Must run before createRuleActions0, which reads rules[0]; in the other order it would
        // read null.
        createRules_0(rules);
        createRuleActions0(rules);
        return rules;
    }

@Override
public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
    try {
      
      EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException e) {
      // Rethrown as is so it is not wrapped twice; any other exception is wrapped with this
      // message and keeps its cause.
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }


    private static void createRules_0(RuleImpl<RuleProperties>[] rules) {
        RuleProperties props;
        props = new RuleProperties();
        props.ilog$002erules$002ebusiness_name = "Commission table";
        props.ilog$002erules$002edt = "Commission table";
        props.ilog$002erules$002epackage_name = "Revenue based commissions";
        props.packageExecutionName = "";
        props.ruleExecutionName = "Commission_table";
        props.ruleExecutionShortName = "Commission_table";
        props.status = "new";
        rules[0] = new RuleImpl<RuleProperties>("Commission table", props, "", 0, 0);
    }

    @Override
    public List<Rule> getRules() {
        return rulesList;
    }

    }
